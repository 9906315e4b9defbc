package app.crash;

import hb.a1_2;
import hb.c0_2;

/**
 * Base type combining the a1_2 and c0_2 contracts; it adds no members.
 */
public abstract class HandlerBase extends a1_2 implements c0_2 {
}
