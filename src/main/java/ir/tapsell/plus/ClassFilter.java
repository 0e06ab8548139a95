/*
 * A Guava predicate whose test depends on type. Type 0 accepts ClassPath.ClassInfo entries for
 * top-level classes, and any other value accepts Class objects that are interfaces. An input of
 * the wrong kind makes the cast throw ClassCastException.
 */
package ir.tapsell.plus;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate {

    public final int type;

    public ClassFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean apply(Object input) {
        switch (this.type){
            case 0:{
                ClassPath.ClassInfo classInfo = (ClassPath.ClassInfo) input;
                return classInfo.isTopLevel();
            }
            default:{
                Class clazz = (Class) input;
                return clazz.isInterface();
            }
        }
    }

}
