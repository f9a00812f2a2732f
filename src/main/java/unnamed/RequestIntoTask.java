/*
 * Runnable that starts a Glide request into a future target. It skips loading when the target has
 * already been cancelled, so a cancel made before run takes effect.
 */
package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;

public class RequestIntoTask implements Runnable
{

    final GenericRequestBuilder  builder;
    final RequestFutureTarget    target;

    public RequestIntoTask(final GenericRequestBuilder builder,
            final RequestFutureTarget target)
    {
        super();
        this.builder = builder;
        this.target = target;
    }

    @Override
    public void run()
    {
        if (!target.isCancelled())
            builder.into(target);
    }

}
