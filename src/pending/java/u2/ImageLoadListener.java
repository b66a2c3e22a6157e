package u2;

public final class ImageLoadListener implements f4.e_2 {
    @Override
    public final void a(Object resource, Object model, g4.e_2 target, r3.a_2 dataSource, boolean isFirstResource) {
    }

    @Override
    public final void b() {
    }
}
