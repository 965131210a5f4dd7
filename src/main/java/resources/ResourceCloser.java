/*
 * Closeable singleton whose close releases ResourceHolder; the private constructor allows only
 * this static instance.
 */
package resources;

import java.io.Closeable;

public final class ResourceCloser implements Closeable{
    static final ResourceCloser instance = new ResourceCloser();
    @Override
    public void close(){
        ResourceHolder.release();
    }
    private ResourceCloser(){ }
}
