/*
 * Rebuilds glove frames from a Bluetooth byte stream and decodes them into DataForGlove values.
 * process runs each incoming byte through a ProtocolState machine. A frame is three begin boundary
 * bytes, exactly 34 content bytes and three end boundary bytes, with both boundary bytes taken
 * from ProcessOptions. Because the parser state lives on the instance, a frame split across
 * several process calls is still put together. On the last end byte the content is copied into
 * _latestContent, cut at the companion's fixed offsets by the big-endian decoders, and handed to
 * the callback; the statistics are then updated and the parser is reset.
 */
package com.garnevo.glove.lib.bluetooth

import java.util.Date

/**
 * _callback receives each decoded frame, and _options supplies the only begin and end byte values
 * the parser compares incoming bytes against.
 */
class BluetoothDataProcessor(private val _callback: CallbackDataProcessor, private val _options: Companion.ProcessOptions) {

    companion object {
        /**
         * Sizes both the sensor-word block and the min/max blocks in PROTOCOL_SIZE, and through
         * them every later offset.
         */
        var  SENSOR_NUMBER=5
            private set
        /**
         * Public read-only boundary constants; process itself only compares against the pair held
         * in _options.
         */
        var  LEFT_BEGIN_BOUNDARRY_BYTE:Byte = 0x5B
            private set
        var  LEFT_END_BOUNDARRY_BYTE:Byte = 0x5D
            private set
        var  RIGHT_BEGIN_BOUNDARRY_BYTE:Byte = 0x3C // <
            private set
        var  RIGHT_END_BOUNDARRY_BYTE:Byte =0x3E // >
            private set



        /**
         * Each boundary is a run of three identical bytes; these counts seed the two countdowns
         * that process decrements and reset restores.
         */
        private var PROTOCOL_BEGIN_BOUNDARY_BYTE_NUMBER = 3;
        private var PROTOCOL_END_BOUNDARY_BYTE_NUMBER = 3;

        private var PROTOCOL_VALID_FLAGS_BYTE_NUMBER = 2;
        private var PROTOCOL_SENSOR_DATA_ELEMENT_SIZE = 2;

        private var PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE = 1;
        private var PROTOCOL_TIMESTAMP_BYTE_NUMBER = 3;
        private var PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE = 2;

        var MAXANGLE = 90
            private set
        /**
         * Scale that getSensorValue multiplies each raw 16-bit sensor word by.
         */
        var FINGER_TRANSFORM_CONSTANT = 0.00068359374f
            private set

        // begin bytes + valid flags 2 + timestamp 3 + sensor 2*5 + min 1*5 + max 1*5 + quaternion 2*4 + 1 trailing byte + end bytes
        private val PROTOCOL_SIZE =(
                PROTOCOL_BEGIN_BOUNDARY_BYTE_NUMBER +
                        PROTOCOL_VALID_FLAGS_BYTE_NUMBER +
                        PROTOCOL_TIMESTAMP_BYTE_NUMBER +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE * SENSOR_NUMBER +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE * SENSOR_NUMBER * 2 +
                        PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE * 4 +
                        1 +
                        PROTOCOL_END_BOUNDARY_BYTE_NUMBER )
        /**
         * 34 bytes: the 40-byte frame minus three begin and three end bytes. It is the length
         * process collects before it accepts end bytes, and it is the size of _latestContent.
         */
        private var PROTOCOL_CONTENT_SIZE = (PROTOCOL_SIZE - PROTOCOL_BEGIN_BOUNDARY_BYTE_NUMBER - PROTOCOL_END_BOUNDARY_BYTE_NUMBER);


        /**
         * Offsets within the stripped content: flags 0, timestamp 2, F1–F5 at 5, 7, 9, 11, 13,
         * minima 15–19, maxima 20–24, quaternion words 25, 27, 29, 31, and the trailing byte at
         * 33. Companion initializers run top to bottom, so each offset must be declared after the
         * one it adds to; a forward reference would read 0.
         */
        private val  PROTOCOL_CONTENT_VALID_FLAGS_INDEX =0
        private val PROTOCOL_CONTENT_TIMESTAMP_INDEX =(
                PROTOCOL_CONTENT_VALID_FLAGS_INDEX +
                        PROTOCOL_VALID_FLAGS_BYTE_NUMBER )
        private val PROTOCOL_CONTENT_F1_INDEX = (
                PROTOCOL_CONTENT_TIMESTAMP_INDEX +
                        PROTOCOL_TIMESTAMP_BYTE_NUMBER )
        private val PROTOCOL_CONTENT_F2_INDEX = (
                PROTOCOL_CONTENT_F1_INDEX +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE )
        private val PROTOCOL_CONTENT_F3_INDEX = (
                PROTOCOL_CONTENT_F2_INDEX +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE )
        private val PROTOCOL_CONTENT_F4_INDEX = (
                PROTOCOL_CONTENT_F3_INDEX +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE )
        private val PROTOCOL_CONTENT_F5_INDEX = (
                PROTOCOL_CONTENT_F4_INDEX +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE )

        private val PROTOCOL_CONTENT_MIN_F1_INDEX = (
                PROTOCOL_CONTENT_F5_INDEX +
                        PROTOCOL_SENSOR_DATA_ELEMENT_SIZE )
        private val PROTOCOL_CONTENT_MIN_F2_INDEX = (
                PROTOCOL_CONTENT_MIN_F1_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MIN_F3_INDEX = (
                PROTOCOL_CONTENT_MIN_F2_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MIN_F4_INDEX = (
                PROTOCOL_CONTENT_MIN_F3_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MIN_F5_INDEX = (
                PROTOCOL_CONTENT_MIN_F4_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );

        private val PROTOCOL_CONTENT_MAX_F1_INDEX = (
                PROTOCOL_CONTENT_MIN_F5_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MAX_F2_INDEX = (
                PROTOCOL_CONTENT_MAX_F1_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MAX_F3_INDEX = (
                PROTOCOL_CONTENT_MAX_F2_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MAX_F4_INDEX = (
                PROTOCOL_CONTENT_MAX_F3_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private val PROTOCOL_CONTENT_MAX_F5_INDEX = (
                PROTOCOL_CONTENT_MAX_F4_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private var  PROTOCOL_CONTENT_Q0_INDEX = (
                PROTOCOL_CONTENT_MAX_F5_INDEX +
                        PROTOCOL_SENSOR_DATA_MAX_MIN_SIZE );
        private var PROTOCOL_CONTENT_Q1_INDEX = (
                PROTOCOL_CONTENT_Q0_INDEX +
                        PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE );
        private var PROTOCOL_CONTENT_Q2_INDEX = (
                PROTOCOL_CONTENT_Q1_INDEX +
                        PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE );
        private var PROTOCOL_CONTENT_Q3_INDEX = (
                PROTOCOL_CONTENT_Q2_INDEX +
                        PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE );

        /**
         * Position of the parser inside a frame; process advances it one byte at a time, and a
         * mismatching byte in any boundary state returns it to Init through reset.
         */
        enum class ProtocolState {
            Init,
            FirstBeginByteArrived,
            WaitForRestBeginBytes,
            ContentArriving,
            FirstEndByteArrived,
            WaitForRestEndBytes,
            EndByteArrived
        }

        /**
         * The begin byte must appear three times in a row before the content and the end byte
         * three times after it.
         */
        data class ProcessOptions(val beginBoundaryByte: Byte, val endBoundaryByte: Byte)
            }

    /**
     * Big-endian unsigned 24-bit value, so 0x01 0x02 0x03 gives 66051, and the range is 0 to
     * 16777215.
     */
    private fun getTimestamp(content: Array<Byte>, index: Int): Int {
        // 取三个字节，每个字节无符号数
        val byte1 = content[index].toUByte().toInt()
        val byte2 = content[index + 1].toUByte().toInt()
        val byte3 = content[index + 2].toUByte().toInt()

        // 组合时间戳
        return (byte1 shl 16) or (byte2 shl 8) or byte3
    }

    /**
     * Big-endian unsigned 16-bit value; for example 0x80 0x01 gives 32769.
     */
    private fun getOnlineFlag(content: Array<Byte>, index: Int): Int {
        // 取两个字节，每个字节无符号数
        val byte1 = content[index].toUByte().toInt()
        val byte2 = content[index + 1].toUByte().toInt()

        // 组合成 16 位数
        return (byte1 shl 8) or byte2
    }
    /**
     * Big-endian unsigned word times FINGER_TRANSFORM_CONSTANT: raw 1000 gives about 0.684, and
     * the maximum 65535 gives about 44.8.
     */
    private fun getSensorValue(content: Array<Byte>, index: Int): Float {
        // 取两个字节，每个字节无符号数
        val byte1 = content[index].toUByte().toInt()
        val byte2 = content[index + 1].toUByte().toInt()

        // 组合成最终值
        val combinedValue = (byte1 shl 8) or byte2
        return combinedValue * FINGER_TRANSFORM_CONSTANT
    }

    /**
     * One unsigned byte times 0.010980392, so 0 maps to 0 and 255 to about 2.8.
     */
    private fun getSensorMaxOrMin(content: Array<Byte>, index: Int): Float {
        // 取一个字节，每个字节无符号数
        val byte1 = content[index].toUByte().toInt()

        // 转换为最终值
        return  byte1 * 0.010980392f
    }

    /**
     * Sign-magnitude decoding: the top bit of the first byte is the sign, and the rest of the
     * first byte counts hundreds. For example 0x81 0x32 gives sign -1 and 1*100+50 = 150, so
     * -0.015.
     */
    private fun getQuanternionPartValue(content: Array<Byte>, index: Int): Float {
        val byte1 = content[index].toUByte().toInt()
        val byte2 = content[index + 1].toUByte().toInt()
        val sign = if ((byte1 and 0x80) == 0x80) -1 else  1
        // The second byte is added whole (0–255), so 0x00 0x64 and 0x01 0x00 both give 100; the
        // largest magnitude is 127*100+255 = 12955, which is 1.2955.
        val rawValue: Int = (byte1 and 0x7F) * 100 + byte2
        return sign * rawValue /  10000.0f
    }

    /**
     * process holds this lock for a whole buffer, so bytes from concurrent calls are never mixed
     * inside one frame.
     */
    private val _lock: Any = Any()
    private var _state: ProtocolState = ProtocolState.Init
    /**
     * Both countdowns start at 3. The end count is copied from the begin count here and taken from
     * PROTOCOL_END_BOUNDARY_BYTE_NUMBER in reset, and the two constants are equal.
     */
    private var _restBeginBoundaryByteCount: Int = PROTOCOL_BEGIN_BOUNDARY_BYTE_NUMBER
    private var _remainedEndBoundaryByteCount: Int = _restBeginBoundaryByteCount
    /**
     * Content bytes of the frame being built; the size check in ContentArriving keeps it at 34 or
     * fewer.
     */
    private var _content: MutableList<Byte> = mutableListOf()

    /**
     * Fixed 34-byte copy of a completed frame's content, which every decoder indexes into.
     */
    private val _latestContent: Array<Byte> = Array(PROTOCOL_CONTENT_SIZE) { 0 }
    /**
     * Wall-clock milliseconds of the last completed frame, or the construction time until the
     * first one arrives.
     */
    var latestContentArrivedTime: Long = Date().time
        private set

    /**
     * Replaced by each decoded frame once the callback has returned.
     */
    private var _latestPackage: DataForGlove= DataForGlove(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f, 0f, 0, 0, 0, false)
    /**
     * -100 marks that no frame has arrived yet. Decoded timestamps are unsigned, so they can never
     * equal it, and the first frame therefore counts a gap of 0.
     */
    var latestProtocolTimestamp: Long = -100
        private set
    var receivedPackageCount: Long = 0
        private set
    /**
     * Counts content bytes only, 34 per frame, so 10 frames give 340; boundary bytes are not
     * included.
     */
    val receivedBytes: Long
        get() = this.receivedPackageCount * PROTOCOL_CONTENT_SIZE;

    /**
     * Running sum of the per-frame timestamp gaps computed in process.
     */
    var totalGap: Long = 0
        private set



    /**
     * Drops any partial frame and rearms both countdowns, so the next byte is judged as a possible
     * first begin byte.
     */
    private fun reset(): Unit {
        this._state = ProtocolState.Init
        this._restBeginBoundaryByteCount = PROTOCOL_BEGIN_BOUNDARY_BYTE_NUMBER
        this._remainedEndBoundaryByteCount = PROTOCOL_END_BOUNDARY_BYTE_NUMBER
        this._content.clear()
    }

    /**
     * May be called with any chunking of the stream; a frame is emitted only after its third end
     * byte, whichever call delivers it.
     */
    fun process(data: ByteArray) {
        synchronized(this._lock) {
            for (element in data) {
                val beginByte = element;

                when (this._state) {
                    // Bytes other than the begin byte are skipped here; this is how the parser
                    // searches for the start of a frame.
                    ProtocolState.Init -> {
                        if(beginByte == this._options.beginBoundaryByte){
                            this._restBeginBoundaryByteCount--;
                            this._state=ProtocolState.FirstBeginByteArrived;
                        }
                    }

                    ProtocolState.FirstBeginByteArrived-> {
                        if(beginByte== this._options.beginBoundaryByte){
                            this._restBeginBoundaryByteCount--;
                            this._state=ProtocolState.WaitForRestBeginBytes;
                        }else{
                            // The byte that caused the reset is not tested again as a begin byte;
                            // the search resumes with the next byte.
                            this.reset();
                        }
                        
                    }
                    // Stays in this state until the countdown hits 0, so a begin byte is needed
                    // for each remaining count.
                    ProtocolState.WaitForRestBeginBytes-> {
                        if(beginByte== this._options.beginBoundaryByte){
                            this._restBeginBoundaryByteCount--;
                            if(this._restBeginBoundaryByteCount==0){
                                this._state=ProtocolState.ContentArriving;
                            }
                        }else{
                            this.reset();
                        }
                    }

                    ProtocolState.ContentArriving -> {
                        // Content is counted, not scanned, so content bytes equal to either
                        // boundary byte are stored as data.
                        if(_content.size<PROTOCOL_CONTENT_SIZE){
                            this._content.add(beginByte);
                        }else if(beginByte==this._options.endBoundaryByte){
                            this._remainedEndBoundaryByteCount--;
                            this._state=ProtocolState.FirstEndByteArrived;
                        }else{
                            // A 35th byte that is not the end byte discards the whole 34-byte
                            // frame.
                            this.reset();
                        }
                    }

                    ProtocolState.FirstEndByteArrived -> {
                        if(beginByte==this._options.endBoundaryByte){
                            this._remainedEndBoundaryByteCount--;
                            this._state=ProtocolState.WaitForRestEndBytes;
                        }else{
                            this.reset();
                        }
                    }

                    ProtocolState.WaitForRestEndBytes -> {
                        if(beginByte== this._options.endBoundaryByte){
                            this._remainedEndBoundaryByteCount--;
                            // With a count of 3, the third consecutive end byte completes the
                            // frame.
                            if(_remainedEndBoundaryByteCount==0){
                                //发生回调
                                for (i in 0.._content.size-1){
                                    // _content holds exactly 34 bytes here, because end bytes are
                                    // accepted only after it is full, so the copy fills the whole
                                    // array.
                                    this._latestContent[i]=this._content[i];
                                }

                                val validFlag = getOnlineFlag(this._latestContent, PROTOCOL_CONTENT_VALID_FLAGS_INDEX);
                                val frameTimestamp = getTimestamp(this._latestContent, PROTOCOL_CONTENT_TIMESTAMP_INDEX);
                                val f1= getSensorValue(this._latestContent, PROTOCOL_CONTENT_F1_INDEX);
                                val f2= getSensorValue(this._latestContent, PROTOCOL_CONTENT_F2_INDEX);
                                val f3= getSensorValue(this._latestContent, PROTOCOL_CONTENT_F3_INDEX);
                                val f4= getSensorValue(this._latestContent, PROTOCOL_CONTENT_F4_INDEX);
                                val f5= getSensorValue(this._latestContent, PROTOCOL_CONTENT_F5_INDEX);

                                val f1Min= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MIN_F1_INDEX);
                                val f2Min= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MIN_F2_INDEX);
                                val f3Min= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MIN_F3_INDEX);
                                val f4Min= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MIN_F4_INDEX);
                                val f5Min= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MIN_F5_INDEX);

                                val f1Max= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MAX_F1_INDEX);
                                val f2Max= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MAX_F2_INDEX);
                                val f3Max= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MAX_F3_INDEX);
                                val f4Max= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MAX_F4_INDEX);
                                val f5Max= getSensorMaxOrMin(this._latestContent, PROTOCOL_CONTENT_MAX_F5_INDEX);

                                val q0= getQuanternionPartValue(this._latestContent, PROTOCOL_CONTENT_Q0_INDEX);
                                val q1= getQuanternionPartValue(this._latestContent, PROTOCOL_CONTENT_Q1_INDEX);
                                val q2= getQuanternionPartValue(this._latestContent, PROTOCOL_CONTENT_Q2_INDEX);
                                val q3= getQuanternionPartValue(this._latestContent, PROTOCOL_CONTENT_Q3_INDEX);

                                // The byte at offset 33 after the last quaternion word is read as
                                // unsigned 0–255 and passed on as it is.
                                val sumByte= this._latestContent[PROTOCOL_CONTENT_Q3_INDEX + PROTOCOL_QUANTERNION_DATA_ELEMENT_SIZE].toUByte().toInt();

                                val data =DataForGlove(f1, f2, f3, f4, f5, f1Min, f2Min, f3Min, f4Min, f5Min,f1Max, f2Max, f3Max, f4Max, f5Max,
                                    q0, q1, q2, q3, sumByte, validFlag, frameTimestamp);
                                
                                this.latestContentArrivedTime=Date().time;
                                this.receivedPackageCount++;
                                // Counts the frames missing between timestamps: 10 then 11 gives
                                // 0, and 10 then 14 gives 3. A step from 16777215 to 0 gives
                                // -16777216.
                                val gap =if (this.latestProtocolTimestamp == (-100).toLong()) 0L else (frameTimestamp - this.latestProtocolTimestamp- 1L)
                                this.latestProtocolTimestamp = frameTimestamp.toLong();
                                this.totalGap+=gap;
                                
                                // The callback runs while _lock is held and before reset, so the
                                // parser state still shows the frame's final end byte.
                                this._callback.onPayloadDataArrived(data);
                                this._latestPackage=data;
                                // Returns to Init so that the next byte starts the search for a
                                // new frame.
                                this.reset();
                            }
                        }else{
                            this.reset();
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
