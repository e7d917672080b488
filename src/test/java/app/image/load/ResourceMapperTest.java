/*
 * Checks ResourceMapper's mapping of ConfigNode and ImageSpec inputs by kind, and its Function
 * composition. It then checks that DefaultLoaderRegistry builds a fresh RegistryModelLoader on
 * each call while separate registries share the default registry and codec factories.
 */
package app.image.load;

import static org.junit.Assert.*;

import config.ConfigNode;
import java.util.List;
import java.util.function.Function;
import media.MediaRequest;
import model.ImageModel;
import org.json.JSONObject;
import org.junit.Test;
import spec.ImageSpec;

public class ResourceMapperTest {
    /**
     * Flattens a MediaRequest to "path index width mode", so one string comparison checks all four
     * fields.
     */
    private static String text(Object request) {
        MediaRequest r = (MediaRequest) request;
        return r.path + " " + r.index + " " + r.width + " " + r.mode;
    }

    @Test
    public void mapsEachKind() throws Exception {
        // The node has a path, a logo object with a url, and an empty icon object.
        ConfigNode node = new ConfigNode(new JSONObject("{\"path\":\"a.png\",\"logo\":{\"url\":\"u\"},\"icon\":{}}"));
        ImageSpec spec = new ImageSpec("b.png", 2, 30, 1);
        // Kind 0 prefixes the node's path and is expected to set index and width to -1 and mode to
        // 4.
        assertEquals("/img/a.png -1 -1 4", text(new ResourceMapper("/img/", 0).apply(node)));
        // Kind 1 treats the prefix as a format with %s for the spec's path; kind 2 just prepends
        // it and copies the spec's ints.
        assertEquals("/x/b.png/y 2 30 1", text(new ResourceMapper("/x/%s/y", 1).apply(spec)));
        assertEquals("/x/b.png 2 30 1", text(new ResourceMapper("/x/", 2).apply(spec)));
        // Kind 3 reads url from the named child; the empty icon child yields an empty string.
        assertEquals("u", new ResourceMapper("logo", 3).apply(node));
        assertEquals("", new ResourceMapper("icon", 3).apply(node));
        // Kind 4 returns the child node itself.
        assertEquals("u", ((ConfigNode) new ResourceMapper("logo", 4).apply(node)).getString("url", null));
        // Kind 9 returns the prefix for a String input and throws ClassCastException for a node.
        assertEquals("p", new ResourceMapper("p", 9).apply("any"));
        assertThrows(ClassCastException.class, () -> new ResourceMapper("p", 9).apply(node));

        Function toNode = value -> node;
        // compose runs toNode first, so the mapper sees the node even though it was given null.
        assertEquals("u", new ResourceMapper("logo", 3).compose(toNode).apply(null));
        // The andThen chain runs left to right: kind 9 turns "" into "logo", the next two steps
        // swap in spec and then node, and kind 0 maps the node.
        assertEquals("/img/a.png -1 -1 4", text(new ResourceMapper("logo", 9).andThen(value -> spec)
                .andThen(value -> node).andThen(new ResourceMapper("/img/", 0)).apply("")));
    }

    @Test
    public void registryGivesLoadersAndSharedDefaults() throws Exception {
        // Two registries with equal arguments, to tell shared defaults from values made per
        // instance.
        DefaultLoaderRegistry registry = new DefaultLoaderRegistry("tls", 443, List.of());
        DefaultLoaderRegistry other = new DefaultLoaderRegistry("tls", 443, List.of());
        ImageModel model = new ImageModel();
        fetcher.RegistryModelLoader loader = (fetcher.RegistryModelLoader) registry.createLoader(model);
        assertSame(registry, loader.registry);
        assertSame(model, loader.model);
        // Each call is expected to build a new loader.
        assertNotSame(loader, registry.createLoader(model));
        // The same objects come back from both registries, so these defaults are shared rather
        // than made per registry.
        assertSame(registry.getGlideRegistry(), other.getGlideRegistry());
        assertSame(registry.getDecoderFactory(), other.getDecoderFactory());
        assertSame(registry.getEncoderFactory(), other.getEncoderFactory());
    }
}
