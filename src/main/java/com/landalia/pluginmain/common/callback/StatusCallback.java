package com.landalia.pluginmain.common.callback;

/**
 * Listener for one run of a task; what each status value means is left to the caller.
 */
public interface StatusCallback {
    /**
     * 执行开始时回调
     */
    void onStart();

    /**
     * 执行中回调
     *
     * @param percentage 进度
     */
    void onStep(int percentage);

    /**
     * 执行结果回调
     *
     * @param message 执行结果
     * @param status  执行状态
     */
    void onResult(String message, int status);

    /**
     * 执行结束回调
     */
    void onStop();
}
