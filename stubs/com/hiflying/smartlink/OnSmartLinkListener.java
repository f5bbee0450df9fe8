package com.hiflying.smartlink;

/**
 * Stand-in for the SmartLink library's listener (a plain stand-in, not a rebuild of the library).
 * Called on the main thread: onLinked for the module that answered, then onCompleted; or
 * onTimeOut when none answered in time.
 */
public interface OnSmartLinkListener {

    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();

}
