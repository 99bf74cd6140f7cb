/*
 * Predicate object called through OneArgFunction, answering with a boxed Boolean. INSTANCE is a
 * shared instance created by passing 1 to FunctionBase.
 */
package app.types;

import captured.CapturedConstructor;

import functions.OneArgFunction;

import runtime.Checks;
import runtime.FunctionBase;

import typesystem.BaseType;
import typesystem.ResolvedType;

public final class SourceTypeFilter extends FunctionBase implements OneArgFunction {
    public static final SourceTypeFilter INSTANCE = new SourceTypeFilter(1);

    public SourceTypeFilter(int i) {
        super(i);
    }

    // True when the type's constructor is a captured one.
    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ResolvedType throws ClassCastException before the null check;
        // a null passes the cast and reaches checkExpressionNotNull.
        BaseType type = (ResolvedType) obj;
        Checks.checkExpressionNotNull(type, "it");
        return Boolean.valueOf(type.typeConstructor() instanceof CapturedConstructor);
    }
}
