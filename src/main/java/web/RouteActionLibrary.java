// Library code kept out of the build: the kotlin-stdlib / kotlin-reflect lambdas that R8 merged into RouteAction (kinds 1, 10 and the default), moved here unchanged from web/RouteAction.java; the app uses the real libraries instead.
package web;

import C3.w_2;

import J4.r_2;

import t3.k;
import t3.z_2;

import z3.t_2;
import z3.x_2;

public final class RouteActionLibrary implements s3.b_2 {
    public final int kind;
    public final Object target;

    public RouteActionLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object obj) {
        Object captured = this.target;
        switch (this.kind) {
            case 1:
                k.e(obj, "it");
                return ((w_2) captured).c();
            case 10:
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
            default:
                z3.w_2 projection = (z3.w_2) obj;
                k.e(projection, "it");
                x_2 variance = projection.a;
                String typeText;
                if (variance == null) {
                    typeText = "*";
                } else {
                    t_2 type = projection.b;
                    z_2 typeRef;
                    if (type instanceof z_2) {
                        typeRef = (z_2) type;
                    } else {
                        typeRef = null;
                    }
                    if (typeRef == null || (typeText = typeRef.d(true)) == null) {
                        typeText = String.valueOf(type);
                    }
                    switch (variance.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            typeText = "in " + typeText;
                            break;
                        case 2:
                            typeText = "out " + typeText;
                            break;
                        default:
                            throw new r_2(0);
                    }
                }
                return typeText;
        }
    }
}
