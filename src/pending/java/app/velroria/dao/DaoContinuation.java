/*
 * Holds the state of a suspended updateExercisesWithDifferentChild call. On resumption it stores
 * the value, sets label's sign bit and re-enters that function with itself.
 */
package app.velroria.dao;

import defaults.DaoDefaults;

import java.util.List;

public final class DaoContinuation extends pc.c_2 {
    public ChildExerciseDao dao;
    public List ids;
    public Object result;
    public int label;

    public DaoContinuation(nc.e_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DaoDefaults.updateExercisesWithDifferentChild(null, null, this);
    }
}
