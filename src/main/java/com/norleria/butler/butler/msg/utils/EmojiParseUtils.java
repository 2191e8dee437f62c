/*
 * Holds a fixed table from bracketed emoticon names, such as [呵呵], to drawable resource IDs,
 * filled once when the class is first loaded. EmojiUtils passes each bracketed token it finds in a
 * message to getEmojiByName and draws the returned resource in place of that text. getEmojiMap
 * hands the same table to other callers. Lookups are exact string matches, so the brackets are
 * part of every key and case matters for the ASCII keys.
 */
package com.norleria.butler.butler.msg.utils;

import com.norleria.butler.R;

import java.util.HashMap;
import java.util.regex.Pattern;

public class EmojiParseUtils {
    // 表情图片对应的map
    public static HashMap<String, Integer> EMOTION_MAP = new HashMap<>();

    private Pattern mPattern = null;

    static {
        // Runs when the class is initialised, before any static method can read the map, so
        // getEmojiByName never sees a partly filled table. Each key keeps its square brackets
        // because EmojiUtils passes the whole regex match, brackets included, straight to the
        // lookup.
        EMOTION_MAP.put("[呵呵]", R.drawable.expression_01_45);
        EMOTION_MAP.put("[愁]", R.drawable.expression_02_45);
        EMOTION_MAP.put("[花心]", R.drawable.expression_03_45);
        EMOTION_MAP.put("[思考]", R.drawable.expression_04_45);
        EMOTION_MAP.put("[酷]", R.drawable.expression_05_45);
        EMOTION_MAP.put("[大哭]", R.drawable.expression_06_45);
        EMOTION_MAP.put("[卖萌]", R.drawable.expression_07_45);
        EMOTION_MAP.put("[闭嘴]", R.drawable.expression_08_45);
        EMOTION_MAP.put("[睡觉]", R.drawable.expression_09_45);
        EMOTION_MAP.put("[快哭了]", R.drawable.expression_10_45);
        EMOTION_MAP.put("[尴尬]", R.drawable.expression_11_45);
        EMOTION_MAP.put("[怒]", R.drawable.expression_12_45);
        EMOTION_MAP.put("[挤眼]", R.drawable.expression_13_45);
        EMOTION_MAP.put("[呲牙大笑]", R.drawable.expression_14_45);
        EMOTION_MAP.put("[惊讶]", R.drawable.expression_15_45);
        EMOTION_MAP.put("[挥泪]", R.drawable.expression_16_45);
        EMOTION_MAP.put("[爱你]", R.drawable.expression_17_45);
        EMOTION_MAP.put("[加我]", R.drawable.expression_18_45);
        EMOTION_MAP.put("[抓狂]", R.drawable.expression_19_45);
        EMOTION_MAP.put("[吐]", R.drawable.expression_20_45);
        EMOTION_MAP.put("[偷笑]", R.drawable.expression_21_45);
        EMOTION_MAP.put("[微笑]", R.drawable.expression_22_45);
        EMOTION_MAP.put("[没看见]", R.drawable.expression_23_45);
        EMOTION_MAP.put("[懒得理你]", R.drawable.expression_24_45);
        EMOTION_MAP.put("[馋嘴]", R.drawable.expression_25_45);
        EMOTION_MAP.put("[困]", R.drawable.expression_26_45);
        EMOTION_MAP.put("[惊恐]", R.drawable.expression_27_45);
        EMOTION_MAP.put("[汗]", R.drawable.expression_28_45);
        EMOTION_MAP.put("[哈哈]", R.drawable.expression_29_45);
        EMOTION_MAP.put("[加油]", R.drawable.expression_30_45);
        EMOTION_MAP.put("[奋斗]", R.drawable.expression_31_45);
        EMOTION_MAP.put("[怒骂]", R.drawable.expression_32_45);
        EMOTION_MAP.put("[疑问]", R.drawable.expression_33_45);
        EMOTION_MAP.put("[嘘]", R.drawable.expression_34_45);
        EMOTION_MAP.put("[晕]", R.drawable.expression_35_45);
        EMOTION_MAP.put("[哼]", R.drawable.expression_36_45);
        EMOTION_MAP.put("[哀]", R.drawable.expression_37_45);
        EMOTION_MAP.put("[奥特曼]", R.drawable.expression_38_45);
        EMOTION_MAP.put("[潜水]", R.drawable.expression_39_45);
        EMOTION_MAP.put("[拜拜]", R.drawable.expression_40_45);
        EMOTION_MAP.put("[太开心]", R.drawable.expression_41_45);
        EMOTION_MAP.put("[挖鼻屎]", R.drawable.expression_42_45);
        EMOTION_MAP.put("[鼓掌]", R.drawable.expression_43_45);
        EMOTION_MAP.put("[生病]", R.drawable.expression_44_45);
        EMOTION_MAP.put("[坏笑]", R.drawable.expression_45_45);
        EMOTION_MAP.put("[左哼哼]", R.drawable.expression_46_45);
        EMOTION_MAP.put("[捂脸]", R.drawable.expression_47_45);
        EMOTION_MAP.put("[压历大]", R.drawable.expression_48_45);
        EMOTION_MAP.put("[鄙视]", R.drawable.expression_49_45);
        EMOTION_MAP.put("[委屈]", R.drawable.expression_50_45);
        EMOTION_MAP.put("[钱]", R.drawable.expression_51_45);
        EMOTION_MAP.put("[阴险]", R.drawable.expression_52_45);
        EMOTION_MAP.put("[亲亲]", R.drawable.expression_53_45);
        EMOTION_MAP.put("[黑线]", R.drawable.expression_54_45);
        EMOTION_MAP.put("[可怜]", R.drawable.expression_55_45);
        EMOTION_MAP.put("[菜刀]", R.drawable.expression_56_45);
        EMOTION_MAP.put("[给力]", R.drawable.expression_57_45);
        EMOTION_MAP.put("[啤酒]", R.drawable.expression_58_45);
        EMOTION_MAP.put("[篮球]", R.drawable.expression_59_45);
        EMOTION_MAP.put("[乒乓球]", R.drawable.expression_60_45);
        EMOTION_MAP.put("[鸡蛋]", R.drawable.expression_61_45);
        EMOTION_MAP.put("[吃饭]", R.drawable.expression_62_45);
        EMOTION_MAP.put("[猪头]", R.drawable.expression_63_45);
        EMOTION_MAP.put("[玫瑰花]", R.drawable.expression_64_45);
        EMOTION_MAP.put("[凋谢]", R.drawable.expression_65_45);
        EMOTION_MAP.put("[香吻]", R.drawable.expression_66_45);
        EMOTION_MAP.put("[心]", R.drawable.expression_67_45);
        EMOTION_MAP.put("[伤心]", R.drawable.expression_68_45);
        EMOTION_MAP.put("[蛋糕]", R.drawable.expression_69_45);
        EMOTION_MAP.put("[闪电]", R.drawable.expression_70_45);
        EMOTION_MAP.put("[圣诞节]", R.drawable.expression_71_45);
        EMOTION_MAP.put("[高跟鞋]", R.drawable.expression_72_45);
        EMOTION_MAP.put("[足球]", R.drawable.expression_73_45);
        EMOTION_MAP.put("[兔子]", R.drawable.expression_74_45);
        EMOTION_MAP.put("[便便]", R.drawable.expression_75_45);
        EMOTION_MAP.put("[晚安]", R.drawable.expression_76_45);
        EMOTION_MAP.put("[太阳]", R.drawable.expression_77_45);
        EMOTION_MAP.put("[礼物]", R.drawable.expression_78_45);
        EMOTION_MAP.put("[花]", R.drawable.expression_79_45);
        // One of the two ASCII keys. EmojiUtils's pattern still matches it because its character
        // class includes \w, but only this exact lowercase spelling maps to a drawable, so [Good]
        // in a message stays plain text.
        EMOTION_MAP.put("[good]", R.drawable.expression_80_45);
        EMOTION_MAP.put("[弱]", R.drawable.expression_81_45);
        EMOTION_MAP.put("[握手]", R.drawable.expression_82_45);
        EMOTION_MAP.put("[耶]", R.drawable.expression_83_45);
        EMOTION_MAP.put("[抱拳]", R.drawable.expression_84_45);
        EMOTION_MAP.put("[来]", R.drawable.expression_85_45);
        EMOTION_MAP.put("[靠]", R.drawable.expression_86_45);
        EMOTION_MAP.put("[不要]", R.drawable.expression_87_45);
        // Upper case here, so [ok] in a message is left as text while [OK] is replaced by its
        // image.
        EMOTION_MAP.put("[OK]", R.drawable.expression_88_45);
        EMOTION_MAP.put("[鞭炮]", R.drawable.expression_89_45);
        EMOTION_MAP.put("[红包]", R.drawable.expression_90_45);
        EMOTION_MAP.put("[发财]", R.drawable.expression_91_45);
        EMOTION_MAP.put("[话筒]", R.drawable.expression_92_45);
        EMOTION_MAP.put("[兵]", R.drawable.expression_93_45);
        EMOTION_MAP.put("[熊猫]", R.drawable.expression_94_45);
        EMOTION_MAP.put("[蜡烛]", R.drawable.expression_95_45);
        EMOTION_MAP.put("[德州]", R.drawable.expression_96_45);
        EMOTION_MAP.put("[恐龙]", R.drawable.expression_97_45);
        EMOTION_MAP.put("[吉他]", R.drawable.expression_98_45);
        EMOTION_MAP.put("[肥皂]", R.drawable.expression_99_45);
        EMOTION_MAP.put("[台球]", R.drawable.expression_100_45);
        EMOTION_MAP.put("[火箭]", R.drawable.expression_101_45);
        EMOTION_MAP.put("[左车头]", R.drawable.expression_102_45);
        EMOTION_MAP.put("[车厢]", R.drawable.expression_103_45);
        EMOTION_MAP.put("[右车头]", R.drawable.expression_104_45);
        EMOTION_MAP.put("[浮云]", R.drawable.expression_105_45);
        EMOTION_MAP.put("[星星]", R.drawable.expression_106_45);
        EMOTION_MAP.put("[钻石]", R.drawable.expression_107_45);
        EMOTION_MAP.put("[钻戒]", R.drawable.expression_108_45);
        EMOTION_MAP.put("[沙发]", R.drawable.expression_109_45);
        EMOTION_MAP.put("[卷纸]", R.drawable.expression_110_45);
        EMOTION_MAP.put("[药丸]", R.drawable.expression_111_45);
        EMOTION_MAP.put("[钟]", R.drawable.expression_112_45);
        EMOTION_MAP.put("[草泥马]", R.drawable.expression_113_45);
        EMOTION_MAP.put("[大姨妈]", R.drawable.expression_114_45);
        // Entries are added with drawable numbers rising from 01 to 115 in line order, and no key
        // repeats, so the map ends with 115 keys. A name's position in this list matches the
        // number in its drawable's name.
        EMOTION_MAP.put("[鱼]", R.drawable.expression_115_45);
    }

    /**
     * Returns the drawable ID stored for an exact key, brackets included, or -1 when the key is
     * absent. A null name also gives -1, since this HashMap holds no null key. For example, [呵呵]
     * gives the ID of expression_01_45, while 呵呵 without brackets gives -1.
     */
    public static int getEmojiByName(String name) {
        Integer value = EMOTION_MAP.get(name);
        // Unboxes only after the null check, so a missing key yields -1 instead of throwing a
        // NullPointerException.
        return value == null ? -1 : value;
    }

    /**
     * Returns the live static map rather than a copy, so any put or remove made through it changes
     * what getEmojiByName returns for every later caller.
     */
    public static HashMap<String, Integer> getEmojiMap() {
        return EMOTION_MAP;
    }
}
