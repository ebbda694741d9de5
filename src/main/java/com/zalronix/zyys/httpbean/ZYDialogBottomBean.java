/*
 * Pairs a picker label with the id to send; both are final and set only by the constructor, so an
 * entry never changes once built.
 */
package com.zalronix.zyys.httpbean;

/**
 * One entry of a picker dialog: the label shown and the id sent when it is picked.
 */
public class ZYDialogBottomBean {

    private final String name;
    private final String id;

    public ZYDialogBottomBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
