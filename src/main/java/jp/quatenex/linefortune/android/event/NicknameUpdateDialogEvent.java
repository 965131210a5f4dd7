/*
 * Event from the nickname update dialog that may or may not carry a nickname; the no-argument
 * constructor leaves it null, and hasNickname then reports false.
 */
package jp.quatenex.linefortune.android.event;

/**
 * NicknameUpdateDialogイベントクラス
 */
public class NicknameUpdateDialogEvent {

    private String nickname;

    public NicknameUpdateDialogEvent() {
    }

    public NicknameUpdateDialogEvent(String nickname) {
        this.nickname = nickname;
    }

    public final String getNickname() {
        return nickname;
    }

    public final boolean hasNickname(){
        return nickname != null;
    }
}
