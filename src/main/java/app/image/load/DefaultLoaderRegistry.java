/*
 * Provides a loader registry whose Glide registry and decoder and encoder factories come from
 * shared static defaults. For each image model it builds a new model loader and passes itself to
 * that loader.
 */
package app.image.load;

import media.BaseLoaderRegistry;

import java.util.List;

import errors.Outline;

public final class DefaultLoaderRegistry extends BaseLoaderRegistry {
    public InstanceHolder holder;

    @Override public final com.bumptech.glide.oOoOoOo0O0O0oO0o_2 getGlideRegistry() {
        return defaults.RegistryDefaults.GLIDE_REGISTRY;
    }


    @Override public final loader.ModelLoader createLoader(model.ImageModel model) throws Outline {
        // Every call builds a fresh loader bound to this registry and the given model, and nothing
        // is cached.
        return new fetcher.RegistryModelLoader(this, model);
    }


    @Override public final codec.CodecFactory getDecoderFactory() {
        return defaults.CodecDefaults.DECODER_FACTORY;
    }


    @Override public final codec.CodecFactory getEncoderFactory() {
        return defaults.CodecDefaults.ENCODER_FACTORY;
    }


    public DefaultLoaderRegistry(String tlsPath, int tlsPort, List pathWrappers) {
        super(tlsPath, tlsPort, pathWrappers);
    }
}
