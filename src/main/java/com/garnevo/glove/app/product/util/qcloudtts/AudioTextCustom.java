/*
 * Splits a text into speakable pieces and hands them out one at a time. The constructor runs split
 * once: separatedText first cuts at sentence-ending marks, then any piece over 100 characters is
 * cut again at commas and semicolons and finally chopped into 100-character chunks. nextLine walks
 * the resulting list with pos, setPos steps it back one, and isFirstLine and isLastLine test it.
 * next(length) reads raw character ranges of the original text with that same pos, so mixing it
 * with nextLine on one instance moves both through a single counter.
 */
package com.garnevo.glove.app.product.util.qcloudtts;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AudioTextCustom {

    private String text;
    private List<String> lines;//将text分段后分割成单句
    /**
     * Index of the next line for nextLine and also the character offset used by next; starts at 0.
     */
    private int pos;


    public AudioTextCustom(String text){
        this.text = text;
        pos = 0;
        // text must be non-null here, because separatedText calls text.length() on it.
        lines = split();
    }

    /**
     * 返回lines中的下一句，没有时返回null
     * @return
     */
    public String nextLine(){
        Log.d("tts", "nextLine --pos :" + pos + "");
        String str = null;
        if (pos < lines.size()){
            str = lines.get(pos);
            pos++;
        }
        return str;
    }

    /**
     * Steps pos back by one, so the next nextLine call returns the line just handed out again;
     * there is no lower bound on pos.
     */
    public void setPos(){
        Log.d("tts", "nextLine --pos :" + pos );
        pos --;
        Log.d("tts", "nextLine --pos-1== :" + pos );
    }

    public boolean isFirstLine(){
        // True only right after the first nextLine call, when exactly one line has been handed
        // out.
        return pos == 1;
    }
    public boolean isLastLine(){
        // True once every line has been handed out; for an empty list it is true from the start.
        return pos == lines.size();
    }

    /**
     * 从当前下标截取指定长度的文本，并后移下标
     */
    public String next(int length) {
        String subStr = null;
        if ( text != null && text.length() != 0 &&
                pos < text.length()){
            // The end index is pos plus length, clamped to text.length(), and pos is advanced
            // before substring runs.
            subStr = text.substring(pos, Math.min(text.length(), (pos += length)));
        }
        return subStr;
    }

    /**
     * 将文本分割成多个子段
     */
    private List<String> split(){
        List<String> texts = new ArrayList<>();
        //先将整段根据正则匹配分割成多个若干子段
        List<String> arrayList = separatedText(text, "[。！？!?]");

        //判断这几个字段是否需要再分段
        for (int i = 0; i < arrayList.toArray(new String[0]).length; i ++){
            String temp = arrayList.toArray(new String[0])[i];
            if ( temp.length() <= 100){
                if (temp.length() != 0) {
                    texts.add(temp);
                }
            } else {
                //根据分段字符逐个切割适量
                List<String> strings = separatedText(temp, "[，；,;]");
                //循环切割至不超过100
                for (int j = 0; j < strings.toArray(new String[0]).length; j ++){
                    // Each comma piece is cut into ceil(length/100) chunks; a 250-character piece
                    // gives ceil(2.5) = 3 chunks covering 0–100, 100–200 and 200–250.
                    for (int jj = 0; jj < Math.ceil(strings.toArray(new String[0])[j].length()/100f); jj ++) {
                        texts.add(strings.toArray(new String[0])[j].substring(100 * jj,
                                Math.min(strings.toArray(new String[0])[j].length(),100*(jj+1))));
                    }
                }
            }
        }
        return texts;
    }

    /**
     * Each character of findStr counts as a cut mark, brackets included, because it is tested with
     * contains and not as a regex. A cut is only made when the piece up to and including the mark
     * holds a CJK ideograph, an ASCII letter or a digit, so marks with nothing speakable before
     * them stay with the next piece. Example: "好。！你好" gives "好。" and "！你好".
     */
    private List<String> separatedText(String text, String findStr){
        List<String> arrayList = new ArrayList<>();
        int m = 0;//记录每个切割字段的起始位置
        int n = 0;//记录每个切割字段的结束位置

        //分段字符逐个切割
        while (n < text.length()) {
            String str = text.substring(n, n + 1);
            if (findStr.contains(str)) {
                String temp = text.substring(m, n + 1);
                Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]");
                Matcher matcher = pattern.matcher(temp);
                //判断段落是否为空，不为空则切割
                if (matcher.find()) {
                    arrayList.add(temp);
                    m = n + 1;
                }
            }
            n = n + 1;
            //判断是否到末尾（遍历一遍）
            if (n == text.length()) {
                // A trailing run with no letter or digit is joined onto the last piece, or dropped
                // if no piece exists yet; if the text ends on a mark whose run has nothing
                // speakable, that run is left out.
                if (!findStr.contains(str)) {
                    String temp = text.substring(m, n);
                    Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]");
                    Matcher matcher = pattern.matcher(temp);
                    //如果没有英文或者中文，就添加到当前段落
                    if (!matcher.find()) {
                        //如果文本段不为空，在文本段存在英文或中文才加入
                        if (arrayList.size() != 0) {
                            String finalTemp = arrayList.get(arrayList.size() -1) + temp;
                            arrayList.set(arrayList.size() - 1, finalTemp);
                        }
                    } else {//存在英文或者中文才能加入集合
                        arrayList.add(temp);
                    }
                }
            }
        }
        return arrayList;
    }

}
