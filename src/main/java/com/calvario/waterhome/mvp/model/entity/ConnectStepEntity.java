/*
 * Carries a device's network-connection guide as parsed by Gson. The outer object only holds the
 * ordered step list; each StepsBean is one step.
 */
package com.calvario.waterhome.mvp.model.entity;

import java.util.List;

/**
 * How to connect a device to the network: its steps in order. Every step carries the connection
 * type of the device, 1 Wi-Fi or 2 Bluetooth.
 */
public class ConnectStepEntity {

    /**
     * Null when the reply has no "steps" key, and the order is the JSON array's order; nothing
     * sorts by stepNo.
     */
    private List<StepsBean> steps;

    public List<StepsBean> getSteps() {
        return steps;
    }

    /**
     * One step: its number, what to do, and the address of an optional picture (images).
     */
    public static class StepsBean {

        private int stepNo;
        private String stepDesc;
        /**
         * Null or empty when the step has no picture.
         */
        private String images;
        /**
         * Repeated on every step, so any step, e.g. the first, tells the connection type.
         */
        private int connectType;

        public int getStepNo() {
            return stepNo;
        }

        public String getStepDesc() {
            return stepDesc;
        }

        public String getImages() {
            return images;
        }

        public int getConnectType() {
            return connectType;
        }
    }
}
