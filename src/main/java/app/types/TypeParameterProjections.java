/*
 * Immutable triple linking a type parameter to its in-projection and out-projection types. The
 * constructor checks each argument with Checks.checkParameterNotNull before storing any of them.
 */
package app.types;

import descriptors.TypeParameterModel;

import runtime.Checks;

import typesystem.BaseType;

public final class TypeParameterProjections {
    public final TypeParameterModel typeParameter;
    public final BaseType inProjection;
    public final BaseType outProjection;

    public TypeParameterProjections(TypeParameterModel typeParameter, BaseType inProjection, BaseType outProjection) {
        Checks.checkParameterNotNull(typeParameter, "typeParameter");
        Checks.checkParameterNotNull(inProjection, "inProjection");
        Checks.checkParameterNotNull(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
