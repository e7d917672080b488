/*
 * Base for registries that hold a TLS path and port and a raw list of path wrappers, and declare
 * four factory methods: the shared oOoOoOo0O0O0oO0o_2 registry, a ModelLoader per ImageModel, and
 * decoder and encoder CodecFactory objects. createLoader may throw errors.Outline.
 */
package media;

import java.util.List;

import errors.Outline;

public abstract class BaseLoaderRegistry {
    public final String tlsPath;
    public final int tlsPort;
    public final List pathWrappers;

    public BaseLoaderRegistry(String tlsPath, int tlsPort, List pathWrappers) {
        this.tlsPath = tlsPath;
        this.tlsPort = tlsPort;
        this.pathWrappers = pathWrappers;
    }

    public abstract com.bumptech.glide.oOoOoOo0O0O0oO0o_2 getGlideRegistry();

    public abstract loader.ModelLoader createLoader(model.ImageModel model) throws Outline;

    public abstract codec.CodecFactory getDecoderFactory();

    public abstract codec.CodecFactory getEncoderFactory();
}
