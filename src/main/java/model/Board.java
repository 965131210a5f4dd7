package model;

import board.BoardSettings;
import boarddata.BoardListener;

/** A notice-server board (notice, help, terms) as the board screen shows it; settings come from the board's listener entry. */
public class Board {
    public final String category;
    public long size = 20;
    public int newTermCount = 7;
    public String title;
    public int backgroundResId;
    public boolean helpId;

    public Board(String category) {
        this.category = category;
        for (BoardListener listener : BoardSettings.getListeners()) {
            if (category != null && category.equals(listener.name)) {
                size = listener.listSize;
                newTermCount = listener.newMarkTerm;
                title = listener.title;
                backgroundResId = listener.backgroundResId;
            }
        }
    }
}
