/*
 * Builds the Filled.Clear vector icon, an X on a 24 by 24 grid, and keeps it in a static field.
 * The first call assembles the builder and path; each later call returns the cached object.
 */
package unnamed;

@ze7("SMAP\nClear.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Clear.kt\nandroidx/compose/material/icons/filled/ClearKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,50:1\n212#2,12:51\n233#2,18:64\n253#2:101\n174#3:63\n694#4,2:82\n706#4,2:84\n708#4,11:90\n70#5,4:86\n*S KotlinDebug\n*F\n+ 1 Clear.kt\nandroidx/compose/material/icons/filled/ClearKt\n*L\n29#1:51,12\n30#1:64,18\n30#1:101\n29#1:63\n30#1:82,2\n30#1:84,2\n30#1:90,11\n30#1:86,4\n*E\n")
public final class ClearIcon {

    /**
     * Null until the first call to getClearIcon.
     */
    @z55
    public static q03 clearIcon;

    @g45
    public static final q03 getClearIcon(@g45 vy2.b filled) {
        q03 cached = ClearIcon.clearIcon;
        if (cached != null) {
            ra3.m(cached);
            return cached;
        }
        q03.a builder = new q03.a("Filled.Clear", pr1.s(24.0f), pr1.s(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = qn8.c();
        re7 fill = new re7(xp0.b.a(), null);
        int strokeCap = sm7.b.a();
        int strokeJoin = um7.b.a();
        pi5 path = new pi5();
        // The twelve points trace the outline of the X: corners sit at 5 and 19, each arm is
        // offset by 1.41, and the arms meet around the centre at 12, as in 10.59 and 13.41.
        path.k(19.0f, 6.41f);
        path.i(17.59f, 5.0f);
        path.i(12.0f, 10.59f);
        path.i(6.41f, 5.0f);
        path.i(5.0f, 6.41f);
        path.i(10.59f, 12.0f);
        path.i(5.0f, 17.59f);
        path.i(6.41f, 19.0f);
        path.i(12.0f, 13.41f);
        path.i(17.59f, 19.0f);
        path.i(19.0f, 17.59f);
        path.i(13.41f, 12.0f);
        path.c();
        q03 icon = q03.a.d(builder, path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Stored before returning so that later calls skip rebuilding.
        ClearIcon.clearIcon = icon;
        ra3.m(icon);
        return icon;
    }
}
