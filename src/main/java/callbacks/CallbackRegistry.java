/*
 * A contract for registering a callback together with an Executor, and for attaching a Request.
 */
package callbacks;

import java.util.concurrent.Executor;

import requests.Request;

public interface CallbackRegistry {

    public void register(Executor exec, Callback callback);

    public void setRequest(Request request);

}
