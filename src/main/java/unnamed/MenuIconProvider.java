package unnamed;

public final class MenuIconProvider extends g95<ov5> {
    public MenuIconProvider() {
        super(true);
    }

    @Override
    public int a(@g45 ov5 dialog, int index, @g45 String text) {
        ra3.p(dialog, gl7.a(new byte[]{}, new byte[]{}));
        ra3.p(text, gl7.a(new byte[]{}, new byte[]{}));
        if (ra3.g(text, gl7.a(new byte[]{}, new byte[]{}))) {
            return R.drawable.img_dialogx_demo_delete;
        }
        return ra3.g(text, gl7.a(new byte[]{}, new byte[]{})) ? R.drawable.img_dialogx_demo_share : 0;
    }
}
