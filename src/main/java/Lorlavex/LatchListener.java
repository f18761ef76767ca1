package Lorlavex;

import java.util.concurrent.CountDownLatch;

/**
 * A listener which can block on a CountDownLatch for a completed Task.
 */
final class LatchListener implements BlockingListener {
  /**
   * A count of one: the first success or failure releases every waiter, and any later countDown
   * has no effect.
   */
  private final CountDownLatch latch = new CountDownLatch(1);

  LatchListener(SyntheticMarker marker) {}

  @Override
  public final void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public final void onFailure(Exception e) {
    latch.countDown();
  }

  /**
   * Waits indefinitely for the awaited Task to complete.
   */
  public final void await() throws InterruptedException {
    // Returns at once if the latch is already released, and throws InterruptedException if the
    // waiting thread is interrupted.
    latch.await();
  }
}
