package a5;

import kotlin.jvm.functions.Function2;

/** A two-argument function: the value and its continuation. */
public interface p_2 extends Function2<Object, Object, Object> {
}
