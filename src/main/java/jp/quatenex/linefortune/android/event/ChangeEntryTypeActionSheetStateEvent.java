/*
 * Event asking the entry-type action sheet to change state; the public constructor takes the state
 * as its constant name in text.
 */
package jp.quatenex.linefortune.android.event;

/**
 * 入場タイプActionSheetの状態を変更する
 */
public class ChangeEntryTypeActionSheetStateEvent {
    private State state;

    public ChangeEntryTypeActionSheetStateEvent(String stateStr){
        // Enum.valueOf needs an exact constant name such as "SHOW"; any other string throws
        // IllegalArgumentException and null throws NullPointerException.
        this(State.valueOf(stateStr));
    }
    private ChangeEntryTypeActionSheetStateEvent(final State state){
        this.state = state;
    }

    public final State getState(){
        return state;
    }

    public enum State {
        SHOW,
        CANCELED,
        PROCEED,
        ERROR;
    }
}
