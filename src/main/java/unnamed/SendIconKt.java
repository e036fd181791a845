/*
 * Builds the rounded, auto-mirrored send icon as an ImageVector the first time it is asked for and
 * keeps it in a static field. Every later call returns that same object instead of rebuilding the
 * path.
 */
package unnamed;

@SourceDebugInfo({"SMAP\nSend.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Send.kt\nandroidx/compose/material/icons/automirrored/rounded/SendKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,50:1\n223#2:51\n216#2,3:52\n219#2,4:56\n233#2,18:60\n253#2:97\n174#3:55\n694#4,2:78\n706#4,2:80\n708#4,11:86\n70#5,4:82\n*S KotlinDebug\n*F\n+ 1 Send.kt\nandroidx/compose/material/icons/automirrored/rounded/SendKt\n*L\n29#1:51\n29#1:52,3\n29#1:56,4\n30#1:60,18\n30#1:97\n29#1:55\n30#1:78,2\n30#1:80,2\n30#1:86,11\n30#1:82,4\n*E\n"})
public final class SendIconKt {
    // Null until the first getSendIcon call; after that it is set and never cleared.
    public static ImageVector sendIconCache;

    public static final ImageVector getSendIcon(Icons.AutoMirrored.Rounded rounded) {
        if (sendIconCache != null) {
            ImageVector imageVector = sendIconCache;
            Intrinsics.checkNotNull(imageVector);
            return imageVector;
        }
        // The 24 by 24 viewport matches the 24 dp default size, so path units map one to one onto
        // dp; the true flag lets the icon mirror in right-to-left layouts.
        ImageVector.Builder builder = new ImageVector.Builder("AutoMirrored.Rounded.Send", Dp.constructorImpl(24.0f), Dp.constructorImpl(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
        int defaultFillType = VectorDefaults.getDefaultFillType();
        SolidColor solidColor = new SolidColor(Color.Companion.getBlack(), null);
        int strokeLineCap = StrokeCap.Companion.getDefault();
        int strokeLineJoin = StrokeJoin.Companion.getDefault();
        PathBuilder pathBuilder = new PathBuilder();
        // Traced point by point, the outline runs from (3.4, 20.4) to about (20.85, 12.92), turns
        // through a rounded tip to (20.85, 11.08), goes back to (3.4, 3.6), and then down the left
        // edge near x 2. It cuts in to (17, 12) and returns to close at the start, giving an arrow
        // that points right.
        pathBuilder.moveTo(3.4f, 20.4f);
        pathBuilder.lineToRelative(17.45f, -7.48f);
        pathBuilder.curveToRelative(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f);
        pathBuilder.lineTo(3.4f, 3.6f);
        pathBuilder.curveToRelative(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f);
        pathBuilder.lineTo(2.0f, 9.12f);
        pathBuilder.curveToRelative(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f);
        pathBuilder.lineTo(17.0f, 12.0f);
        pathBuilder.lineTo(2.87f, 13.88f);
        pathBuilder.curveToRelative(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f);
        pathBuilder.lineToRelative(0.01f, 4.61f);
        pathBuilder.curveToRelative(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f);
        pathBuilder.close();
        // The path is filled with solid black at full alpha and has no stroke brush.
        ImageVector imageVectorBuild = ImageVector.Builder.addPath$default(builder, pathBuilder.getNodes(), defaultFillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeLineCap, strokeLineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The vector is cached before it is returned, so the path is built only once.
        sendIconCache = imageVectorBuild;
        Intrinsics.checkNotNull(imageVectorBuild);
        return imageVectorBuild;
    }
}
