/*
 * An empty class; BaseLoaderRegistry.createLoader takes one to build a ModelLoader.
 */
package model;

public class ImageModel {
}
