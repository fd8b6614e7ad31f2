// Stand-in for the Unity engine's UnityPlayer, which cannot be had here. It has the one member
// the SDK calls; it prints each message and keeps the last one so that a run can read it.
package com.unity3d.player;

public class UnityPlayer {

    public static String lastGameObject;
    public static String lastMethodName;
    public static String lastMessage;

    /**
     * Only records and prints; Unity delivers it to the GameObject.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        lastGameObject = gameObject;
        lastMethodName = methodName;
        lastMessage = message;
        System.out.println("UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
    }
}
