package config;

import kotlin.jvm.internal.Lambda;

public abstract class BaseConfig extends Lambda {
    public BaseConfig() {
        // A function of no arguments: Lambda is given the arity 0.
        super(0);
    }
}
