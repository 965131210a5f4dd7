/*
 * Maps the three Thrift event statuses to their wire integers and back: getValue gives the number
 * to write, and findByValue turns a received number into its constant.
 */
package com.nhncorp.nelo2.thrift;

import org.apache.thrift.TEnum;

public enum EventStatus implements TEnum {
    OK(0),
    ERR(1),
    DENY(2);

    private final int value;

    private EventStatus(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    @Override
    public final int getValue() {
        return value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static EventStatus findByValue(int value) {
        switch (value) {
            case 0:
                return OK;
            case 1:
                return ERR;
            case 2:
                return DENY;
            // Unknown numbers, such as 3 or -1, give null rather than an exception, so callers
            // must check the result.
            default:
                return null;
        }
    }
}
