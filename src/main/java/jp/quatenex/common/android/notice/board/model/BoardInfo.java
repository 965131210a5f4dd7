package jp.quatenex.common.android.notice.board.model;

/**
 * A notice board: its id, its header (title and background resource), how many documents a page
 * lists, how many days a document counts as new, and whether help pages open in their PC form.
 */
public class BoardInfo {
  public final String boardId;
  public String headerTitle;
  public int headerResId;
  public int listSize = 20;
  public int newMarkTerm;
  public boolean pcView;

  public BoardInfo(String boardId) {
    this.boardId = boardId;
    this.headerTitle = boardId;
  }
}
