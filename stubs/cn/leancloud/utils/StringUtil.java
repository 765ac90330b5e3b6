package cn.leancloud.utils;

/** Stand-in for LeanCloud's StringUtil. */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
