/*
 * A ModelLoader that only keeps the registry and the model it was built with; the loader test
 * expects createLoader to return a new one on each call.
 */
package fetcher;

import loader.ModelLoader;
import media.BaseLoaderRegistry;
import model.ImageModel;

public final class RegistryModelLoader implements ModelLoader {
    public final BaseLoaderRegistry registry;
    public final ImageModel model;

    public RegistryModelLoader(BaseLoaderRegistry registry, ImageModel model) {
        this.registry = registry;
        this.model = model;
    }
}
