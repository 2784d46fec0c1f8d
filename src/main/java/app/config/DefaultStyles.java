package app.config;

import f8.n_2;

import o8.e_2;

public final class DefaultStyles {
    /**
     * Both styles share z(20000); roundedStyle also passes four equal 20f values to H.
     */
    public static final e_2 defaultStyle =
            new e_2().z(20000);

    public static final e_2 roundedStyle =
            e_2.H(new n_2(20f,20f,20f,20f))
                    .z(20000);
}
