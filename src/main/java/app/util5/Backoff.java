package app.util5;

public class Backoff {
  private long currentBackoff;  //현재 간격
  private final long initialBackoff; //처음 간격
  private final float multiplier; //간격 배수
    // 최대 간격시간을 나타냅니다.
  private final long maxBackoff; //최대 간격시간


  public Backoff(long initialBackoff, float backoffMultiplier, long maxBackoff) {
    if (initialBackoff < 0) {
      throw new IllegalArgumentException("initialBackoff cannot be negative");
    }

    if (backoffMultiplier < 0) {
      throw new IllegalArgumentException("backoffMultiplier cannot be negative");
    }

    this.currentBackoff = initialBackoff;
    this.initialBackoff = initialBackoff;
    this.multiplier = backoffMultiplier;
    this.maxBackoff = maxBackoff;
  }

    
  // 현재 간격을 반환하고 다음 간격을 계산하는 메서드
  public long nextBackoff() {
    // The finally block lets the current value be returned before it advances. With 100, 2.0 and a
    // max of 1000 the calls give 100, 200, 400, 800, 1000, 1000.
    try {
      return currentBackoff;
    } finally {
      // The float product is truncated back to long by the compound assignment.
      currentBackoff *= multiplier;
      // A maxBackoff of zero or less means no cap.
      if (maxBackoff > 0) { // 최대값 체크
        currentBackoff = Math.min(maxBackoff, currentBackoff);
      }
    }
  }

    // 간격을 처음 값으로 리셋한다.
  public void reset() {
    currentBackoff = initialBackoff;
  }
}
