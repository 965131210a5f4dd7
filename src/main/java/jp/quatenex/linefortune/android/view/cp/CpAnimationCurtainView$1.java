/*
 * Ticker run on the executor thread once per frame. It moves frameIndex by one, stores the chosen
 * asset path in currentPath and posts imageUpdater, which reads that path on the UI thread. Frames
 * 0 to 22 play once, then 23 to 65 bounce back and forth. After stopping is set, 66 to 102 play
 * and the ticker shuts down its own executor.
 */
package jp.quatenex.linefortune.android.view.cp;

class CpAnimationCurtainView$1
    implements Runnable
{

    final CpAnimationCurtainView owner;
    String currentPath;
    private Runnable imageUpdater;

    CpAnimationCurtainView$1(CpAnimationCurtainView owner)
    {
        this.owner = owner;
        currentPath = null;
        imageUpdater = new CpAnimationCurtainView$1$1(this);
    }

    @Override
    public void run()
    {
        // frames 23..65 play back and forth until requestStop() lets them run to the end
        if(owner.frameIndex == 22)
        {
            // Reaching frame 22 reports the start on the UI thread; both branches advance the
            // frame the same way.
            if(owner.animationListener != null)
            {
                owner.handler.post(new CpAnimationCurtainView$1$2(this));
                currentPath = owner.framePaths[((owner.reverse) ? ((owner.frameIndex--)) : ((owner.frameIndex++)))];
            } else
            {
                currentPath = owner.framePaths[((owner.reverse) ? owner.frameIndex-- : owner.frameIndex++)];
            }
        } else
        if(owner.frameIndex == 23)
        {
            // Arriving at 23 while rewinding turns play forward again, so the bounce never goes
            // below 23.
            owner.reverse = false;
            currentPath = owner.framePaths[((owner.reverse) ? owner.frameIndex-- : owner.frameIndex++)];
        } else
        if(owner.frameIndex == 65)
        {
            // Turns back at 65 unless a stop was requested, in which case play keeps its current,
            // forced-forward direction.
            owner.reverse = owner.stopping ? owner.reverse : true;
            currentPath = owner.framePaths[owner.reverse ? owner.frameIndex-- : owner.frameIndex++];
        } else
        {
            // frameIndex passes the last frame only after a stop, since otherwise play turns back
            // at 65; the last frame, 102, is still shown before this branch runs.
            if(owner.frameIndex >= owner.framePaths.length && owner.stopping)
            {
                if(owner.animationListener != null)
                {
                    owner.handler.post(new CpAnimationCurtainView$1$3(this));
                }
                currentPath = null;
            } else
            {
                currentPath = owner.framePaths[((owner.reverse) ? owner.frameIndex-- : owner.frameIndex++)];
            }
        }
        // A null path ends the sequence, and no update is posted for it.
        if(currentPath == null)
        {
            owner.animationExecutor.shutdown();
            owner.animationExecutor = null;
        } else
        {
            owner.handler.post(imageUpdater);
        }
    }
}
