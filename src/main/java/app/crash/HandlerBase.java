package app.crash;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Base type combining the MainCoroutineDispatcher and Delay contracts; it adds no members.
 */
public abstract class HandlerBase extends MainCoroutineDispatcher implements Delay {
}
