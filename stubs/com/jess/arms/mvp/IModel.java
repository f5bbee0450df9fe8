package com.jess.arms.mvp;

/**
 * Stand-in for the MVP framework's model contract.
 */
public interface IModel {

    /**
     * Called when the presenter holding this model is destroyed.
     */
    void onDestroy();
}
