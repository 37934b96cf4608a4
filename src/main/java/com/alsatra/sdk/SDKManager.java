/*
 * Singleton subclass of KindnessSDK that sends undelivered paid orders and video results to the
 * Unity object UICommunicator. The constructor installs the issue listener, so every instance has
 * it before getInstance returns.
 */
package com.alsatra.sdk;

import com.norlevik.callback.IssuePropListener;
import com.norlevik.kindness.KindnessSDK;
import com.norlevik.tools.FileTools;
import com.unity3d.player.UnityPlayer;

/**
 * The program's one KindnessSDK.
 */
public class SDKManager extends KindnessSDK {
    private static SDKManager sInstance;

    private SDKManager() {
        // A paid order that was not delivered is sent to the game and reported issued.
        setIssuePropListener(new IssuePropListener() {
            @Override
            public boolean issueProp(String prodName, boolean isPaySuccess) {
                // Only a paid order sends IssueProp; returning the flag marks paid orders as
                // issued and leaves unpaid ones unissued.
                if (isPaySuccess) {
                    UnityPlayer.UnitySendMessage("UICommunicator", "IssueProp", prodName);
                }
                return isPaySuccess;
            }
        });
    }

    public static SDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new SDKManager();
        }
        return sInstance;
    }

    public String getCharacters() {
        return FileTools.getStrValueOfFile(getContext(), "KindnessConfig.txt", "Characters");
    }

    /**
     * The code is sent as decimal text, for example 11 as "11".
     */
    public void VideoResust(int code) {
        UnityPlayer.UnitySendMessage("UICommunicator", "VideoResult", String.valueOf(code));
    }
}
