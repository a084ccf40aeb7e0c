// Stand-in for SuspensionIndexBar: gives each item its index letter (A-Z, # for the rest) and sorts by it
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBarDataHelperImpl {

    // GB2312 level-1 hanzi are ordered by pinyin: the area-position code where each initial starts.
    private static final int[] GB_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** The upper-case initial of a Latin letter or a common hanzi, else "#". */
    public static String indexLetter(String text) {
        if (text == null || text.isEmpty()) return "#";
        char c = text.charAt(0);
        if (c < 128) return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        // Hanzi outside GB2312 level 1 get "#" in this stub, while the library gives them the
        // initial of their pinyin.
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        return "#";
    }

    /** Sets each item's tag and sort key (the text itself: GB2312 order is pinyin order), then sorts: A-Z, then #. */
    public IndexBarDataHelperImpl sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) return this;
        for (BaseIndexPinyinBean bean : datas) {
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            String tag = bean.isNeedToPinyin() ? indexLetter(target) : "#";
            bean.setBaseIndexTag(tag);
            // The raw text is stored as the pinyin key in this stub, while the library stores the
            // text's pinyin spelling.
            bean.setBaseIndexPinyin(target);
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                boolean aHash = "#".equals(a.getBaseIndexTag());
                boolean bHash = "#".equals(b.getBaseIndexTag());
                if (aHash != bHash) return aHash ? 1 : -1;
                int byTag = a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
                if (byTag != 0) return byTag;
                return new String(a.getBaseIndexPinyin().getBytes(GB2312), Charset.forName("ISO-8859-1"))
                        .compareTo(new String(b.getBaseIndexPinyin().getBytes(GB2312), Charset.forName("ISO-8859-1")));
            }
        });
        return this;
    }
}
