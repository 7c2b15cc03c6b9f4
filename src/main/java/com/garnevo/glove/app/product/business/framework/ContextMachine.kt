/*
 * Runs named commands as a tree in which a command may start only after its parent command has
 * finished successfully. create turns a ContextNode tree into NodeStatus entries keyed by name,
 * each linked to its parent. execute checks the parent, starts the command in Rt.commandScope,
 * records success and always clears the running state afterwards. clearContext resets a subtree so
 * its commands must succeed again, and getLatestCommand returns the last successful instance.
 * Every access to this shared state is confined to one dedicated thread.
 */
package com.garnevo.glove.app.product.business.framework

import com.garnevo.glove.app.product.manager.Rt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * 上下文状态机
 */
class ContextMachine private constructor() {

	private lateinit var _rootNode:ContextNode
	
	/**
	 * This single-thread context serializes every read and write of _dictNodes and of the
	 * NodeStatus fields, so no locks are needed.
	 */
	private val _synchronizedContext = newSingleThreadContext("CounterContext")

	private var _dictNodes: MutableMap<String, NodeStatus> = mutableMapOf()


	/**
	 * 执行命令 (该命令的前面均已执行时，才可执行)
	 * @param command
	 */
	suspend fun execute(command: ICommand){
		val commandId = command.id
		var ns : NodeStatus? = null
		var deferred: Deferred<Unit>? = null

		suspend fun finish()
		{
			//记录此process当前的状态
			withContext(_synchronizedContext)
			{
				ns?.running = false
				ns?.deferred =null
			}
		}

		// The lookup, the parent check and the storing of deferred happen in one confined block,
		// so a child that starts later sees running and deferred together.
		withContext(_synchronizedContext)
		{

			if (!_dictNodes.containsKey(commandId))
				throw Exception("无效命令 : $commandId")
			//更新此process当前的状态
			ns = _dictNodes[commandId]
			val parent = ns?.parent

			//父命令未执行完成时，需等待或拒绝执行
			if ( ns != null && parent != null && !parent.done)
			{
				// For root→A→B, executing B before A starts throws at once, while B waits if A is
				// running and then rechecks whether A succeeded.
				if (!parent.running)
				{
					throw Exception("未满足执行此命令的条件 : $commandId")
				}
				//如果父执行中，则先等父执行完毕
				parent.deferred?.await()
				//再检查一下父是否执行了
				if (ns!!.parent?.done==false)
				{
					throw Exception("未满足执行此命令的条件 : $commandId")
				}
			}

			//创建一个异步执行
			deferred = Rt.commandScope.async {
				//等待执行（此处不可进加锁块）
				command.execute()
				withContext(this@ContextMachine._synchronizedContext){
					//如果执行成功，则修改标识
					if (command.isExecutedSuccessfully())
					{
						ns?.done = true
						ns?.latestCommand = command
					}
				}
			}
			ns?.running=true
			ns?.deferred = deferred
		}

		// Only exceptions from the command are swallowed here; invalid-name and unmet-parent
		// exceptions above reach the caller.
		try {
			//此处执行完成异步
			deferred!!.await()
		}
		catch (e: Exception) {
			//命令执行中的异常不向外抛出
		}
		finally {
			//命令完成后刷新状态
			finish()
		}
	}


	/**
	 * 清除命令执行环境
	 */
	suspend fun clearContext(commandId:String){
		withContext(_synchronizedContext) {
			// Children are found by scanning every entry for a matching parent name; running and
			// deferred are not reset.
			fun clear(parent: NodeStatus) {
				//重置status状态
				parent.done = false
				parent.latestCommand = null
				//查找下一级，执行
				for (node in _dictNodes.values) {
					if (node.parent?.Name == parent.Name) {
						clear(node)
					}
				}
			}
			//先查找当前的
			val topNode = _dictNodes[commandId]
			if (topNode is NodeStatus) {
				//查找下一级，执行
				clear(topNode)
			}
		}
	}

	/**
	 * 获取最后执行的命令
	 * @param commandName 命令名称
	 * @return CommandBase返回对应的命令实例,找不到返回NULL
	 */
	suspend fun<TCommand: CommandBase?> getLatestCommand(commandName: String):TCommand?
	{
		// This is null when the name is unknown or no run has succeeded since the last clear.
		return withContext(_synchronizedContext){
			_dictNodes[commandName]?.latestCommand as? TCommand
		}
	}

	companion object {


		/**
		 * 根据配置构建命令状态机
		 */
		fun create(rootNode: ContextNode): ContextMachine {
			val machine = ContextMachine()
			machine._rootNode=rootNode
			//默认包含了自已
			val rootStatus = NodeStatus().apply {
				this.Name = rootNode.name
			}
			// The root is registered first, so a descendant with the root's name is rejected as a
			// duplicate.
			machine._dictNodes[rootStatus.Name] = rootStatus

			fun checkExisted(checkedName: String) {
				if (machine._dictNodes.containsKey(checkedName)) {
					throw Exception("同一个上下文中不能有同名命令")
				}
			}

			// A String item becomes a leaf, a ContextNode adds its whole subtree, and any other
			// type is ignored.
			fun addNodes(parentNs: NodeStatus, nodes: List<Any>) {
				for (item in nodes) {
					if (item is String) {
						checkExisted(item)
						machine._dictNodes[item] = NodeStatus().apply {
							this.Name = item
							this.parent = parentNs
						}
					} else if (item is ContextNode) {
						checkExisted(item.name)
						val ns = NodeStatus().apply {
							//更新节点名称
							this.Name = item.name
							//设置父节点
							this.parent = parentNs
						}
						machine._dictNodes[ns.Name] = ns
						addNodes(ns, item.nodes)
					}
				}
			}
			addNodes(rootStatus, rootNode.nodes)
			return machine
		}
	}


	private class NodeStatus {
		/**
		 * 命令名称
		 */
		lateinit var Name: String

		/**
		 * 是否已执行完成
		 */
		var done: Boolean = false

		/**
		 * 是否在运行中
		 */
		var running: Boolean = false

		/**
		 * 有异常时保存统一的对象
		 */
		var deferred: Deferred<Unit>? = null

		/**
		 * 当前节点的父级
		 */
		var parent: NodeStatus? = null

		/**
		 * 最后执行的命令
		 */
		var latestCommand: ICommand? = null

	}
}
