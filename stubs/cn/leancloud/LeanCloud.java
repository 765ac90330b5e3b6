package cn.leancloud;

import android.content.Context;

/**
 * Stand-in for the LeanCloud SDK, which no registry here serves. The service's data is read by
 * LCQuery from the folder named by the system property "leancloud.data", so there is nothing to
 * connect to here.
 */
public class LeanCloud {

    public static void initialize(Context context, String appId, String appKey, String serverUrl) {
    }
}
