/*
 * Substitution that returns a projection only when the key is a CapturedConstructor, and null for
 * every other key. A captured constructor yields its own projection. A star projection is the
 * exception: it is replaced by a new SimpleTypeProjection of the same type, built with the fixed
 * first argument 3.
 */
package app.types;

import captured.CapturedConstructor;

import runtime.Checks;

import typesystem.ConstructorSubstitution;
import typesystem.SimpleTypeProjection;
import typesystem.TypeConstructorModel;
import typesystem.TypeProjectionModel;

public final class ResultResolver extends ConstructorSubstitution {
    @Override
    public final TypeProjectionModel projectionFor(TypeConstructorModel key) {
        CapturedConstructor capturedKey;
        Checks.checkParameterNotNull(key, "key");
        // The instanceof check decides the case; for a non-captured key, capturedKey stays null
        // and the method returns null.
        if (key instanceof CapturedConstructor) {
            capturedKey = (CapturedConstructor) key;
        } else {
            capturedKey = null;
        }
        if (capturedKey == null) {
            return null;
        }
        // A star projection is turned into a plain projection of its type.
        if (capturedKey.getProjection().isStarProjection()) {
            return new SimpleTypeProjection(3, capturedKey.getProjection().getType());
        }
        return capturedKey.getProjection();
    }
}
