package V4;

import T4.e_2;

/**
 * Base of the continuation classes. They run synchronously: invoke creates a fresh instance
 * holding the value and runs invokeSuspend on it at once.
 */
public abstract class i_2 implements e_2 {
    public final int arity;
    public final e_2 completion;

    public i_2(int arity, e_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract e_2 create(Object value, e_2 continuation);

    public abstract Object invokeSuspend(Object result);

    public Object invoke(Object value, Object continuation) {
        return ((i_2) create(value, (e_2) continuation)).invokeSuspend(P4.k_2.a);
    }
}
