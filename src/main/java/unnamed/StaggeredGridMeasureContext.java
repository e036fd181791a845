/*
 * Collects the inputs of one staggered grid measure pass and derives three things from them in the
 * constructor. The first is an ItemFactory that builds StaggeredGridItem objects with this
 * context's layout settings. The second is a MeasureResult taken from spanState. The third is
 * totalSpans, the length of the span assignment array. It also reads span ranges packed into a
 * long, with the start in the high 32 bits and the end in the low 32 bits. isMultiSpan and
 * spanIndexOf unpack these ranges, and getItemOffset builds one for an item from its full-span
 * flag.
 */
package unnamed;

import java.util.List;

@StabilityInfo(parameters = 0)
@SourceDebugInfo({"SMAP\nLazyStaggeredGridMeasure.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyStaggeredGridMeasure.kt\nandroidx/compose/foundation/lazy/staggeredgrid/LazyStaggeredGridMeasureContext\n+ 2 LazyStaggeredGridMeasure.kt\nandroidx/compose/foundation/lazy/staggeredgrid/SpanRange\n+ 3 InlineClassHelper.kt\nandroidx/compose/ui/util/InlineClassHelperKt\n*L\n1#1,1206:1\n236#1:1212\n934#2:1207\n933#2:1208\n932#2:1210\n934#2:1213\n933#2:1214\n932#2:1216\n62#3:1209\n55#3:1211\n62#3:1215\n55#3:1217\n*S KotlinDebug\n*F\n+ 1 LazyStaggeredGridMeasure.kt\nandroidx/compose/foundation/lazy/staggeredgrid/LazyStaggeredGridMeasureContext\n*L\n239#1:1212\n236#1:1207\n236#1:1208\n236#1:1210\n239#1:1213\n239#1:1214\n239#1:1216\n236#1:1209\n236#1:1211\n239#1:1215\n239#1:1217\n*E\n"})
public final class StaggeredGridMeasureContext {
    public static final int STABLE_MARKER = 8;
    public final long endOffset;
    public final boolean hasMoreItems;
    public final int lineCount;
    public final ItemProvider itemProvider;
    public final boolean reverseLayout;

    @NonNull
    public final Density density;
    public final int spanCount;
    // Fixed at construction from spans.getSpans().length; getItemOffset uses it as the size of a
    // full-span range.
    public final int totalSpans;
    public final int crossAxisSpacing;
    public final int mainAxisSpacing;
    public final long startOffset;

    @NonNull
    public final PaddingValues contentPadding;

    @NonNull
    public final SpanState spanState;

    @NonNull
    public final List<Integer> spanIndices;

    @NonNull
    public final SpanAssignments spanAssignments;

    @NonNull
    public final MeasureResult measureResult;

    @NonNull
    public final ItemFactory itemFactory;

    public StaggeredGridMeasureContext(@NonNull SpanState spanState, @NonNull List<Integer> spanIndices, @NonNull ItemProvider itemProvider, @NonNull SpanAssignments spans, long startOffset, boolean reverseLayout, @NonNull Density density, int spanCount, long endOffset, int mainAxisSpacing, int crossAxisSpacing, boolean hasMoreItems, int lineCount, @NonNull PaddingValues contentPadding) {
        this.spanState = spanState;
        this.spanIndices = spanIndices;
        this.itemProvider = itemProvider;
        this.spanAssignments = spans;
        this.startOffset = startOffset;
        this.reverseLayout = reverseLayout;
        this.density = density;
        this.spanCount = spanCount;
        this.endOffset = endOffset;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.hasMoreItems = hasMoreItems;
        this.lineCount = lineCount;
        this.contentPadding = contentPadding;
        // The factory reads reverseLayout, lineCount, the spacings and spanState's count through
        // this context's getters on every createItem call. Those fields are final, so every item
        // gets the values passed to the constructor.
        this.itemFactory = new ItemFactory(reverseLayout, this.itemProvider, density, spans) {
            @Override
            @NonNull
            public StaggeredGridItem createItem(int index, int lane, int span, @NonNull Object key, @Nullable Object contentType, @NonNull List<? extends Measurable> placeables) {
                return new StaggeredGridItem(index, key, placeables, StaggeredGridMeasureContext.this.isReverseLayout(), StaggeredGridMeasureContext.this.getLineCount(), lane, span, StaggeredGridMeasureContext.this.getMainAxisSpacing(), StaggeredGridMeasureContext.this.getCrossAxisSpacing(), contentType, StaggeredGridMeasureContext.this.getSpanState().getCount());
            }
        };
        // createMeasureResult is called once per context, and every getMeasureResult caller gets
        // that same object.
        this.measureResult = spanState.createMeasureResult();
        // For example, a spans array of length 3 gives totalSpans 3, which getItemOffset passes as
        // the full-span size.
        this.totalSpans = spans.getSpans().length;
    }

    public final int getCrossAxisSpacing() {
        return this.crossAxisSpacing;
    }

    public final int getMainAxisSpacing() {
        return this.mainAxisSpacing;
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final boolean isReverseLayout() {
        return this.reverseLayout;
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    @NonNull
    public final PaddingValues getContentPadding() {
        return this.contentPadding;
    }

    @NonNull
    public final ItemProvider getItemProvider() {
        return this.itemProvider;
    }

    public final int getTotalSpans() {
        return this.totalSpans;
    }

    @NonNull
    public final MeasureResult getMeasureResult() {
        return this.measureResult;
    }

    // A range holds its start in the high 32 bits and its end in the low 32 bits; -2 marks a range wider than one span.
    public final int spanIndexOf(long range) {
        // For a range with start 2 and end 3, the span is one wide and the result is 2; for start
        // 0 and end 3, the result is -2.
        if (isMultiSpan(range)) {
            return -2;
        }
        return (int) (range >> 32);
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final int getLineCount() {
        return this.lineCount;
    }

    @NonNull
    public final Density getDensity() {
        return this.density;
    }

    @NonNull
    public final ItemFactory getItemFactory() {
        return this.itemFactory;
    }

    @NonNull
    public final List<Integer> getSpanIndices() {
        return this.spanIndices;
    }

    @NonNull
    public final SpanAssignments getSpanAssignments() {
        return this.spanAssignments;
    }

    public final boolean hasMoreItems() {
        return this.hasMoreItems;
    }

    // A full-span item always gets pack(0, totalSpans), and the lane argument is ignored; any
    // other item gets pack(lane, 1). For example, with totalSpans 3, a full-span item gives
    // pack(0, 3) and an item in lane 1 gives pack(1, 1).
    public final long getItemOffset(@NonNull ItemProvider itemProvider, int index, int lane) {
        boolean fullSpan = itemProvider.getSpanProvider().isFullSpan(index);
        return SpanRanges.pack(fullSpan ? 0 : lane, fullSpan ? this.totalSpans : 1);
    }

    @NonNull
    public final SpanState getSpanState() {
        return this.spanState;
    }

    public final boolean isFullSpan(@NonNull ItemProvider itemProvider, int index) {
        return itemProvider.getSpanProvider().isFullSpan(index);
    }

    public final boolean isMultiSpan(long range) {
        // The mask keeps the low 32 bits, which hold the end, and the shift gives the start. Any
        // width other than 1 counts as multi-span, so start 0 and end 3 gives true, and an empty
        // range such as 5 to 5 gives width 0 and also true.
        return ((int) (range & 4294967295L)) - ((int) (range >> 32)) != 1;
    }

    // The marker argument is ignored, and every value is passed on unchanged to the main
    // constructor.
    public StaggeredGridMeasureContext(SpanState spanState, List spanIndices, ItemProvider itemProvider, SpanAssignments spans, long startOffset, boolean reverseLayout, Density density, int spanCount, long endOffset, int mainAxisSpacing, int crossAxisSpacing, boolean hasMoreItems, int lineCount, PaddingValues contentPadding, DefaultConstructorMarker marker) {
        this(spanState, spanIndices, itemProvider, spans, startOffset, reverseLayout, density, spanCount, endOffset, mainAxisSpacing, crossAxisSpacing, hasMoreItems, lineCount, contentPadding);
    }
}
