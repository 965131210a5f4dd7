package jp.quatenex.common.android.notice.board.model;

/** How many documents of a board are new to the user. */
public class BoardNewCount {
  private String boardId;
  private int newCount;

  public String getBoardId() {
    return boardId;
  }

  public void setBoardId(String boardId) {
    this.boardId = boardId;
  }

  public int getNewCount() {
    return newCount;
  }

  public void setNewCount(int newCount) {
    this.newCount = newCount;
  }

  @Override
  public String toString() {
    return "BoardNewCount [boardId=" + boardId + ", newCount=" + newCount + "]";
  }
}
