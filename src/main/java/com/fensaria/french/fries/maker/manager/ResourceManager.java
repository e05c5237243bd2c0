/*
 * Eager singleton that holds the engine, the activity and the vertex buffer manager once
 * prepareManager has stored them. It loads textures from the assets either as one plain region or
 * as frames read from a TexturePacker XML file. Loading and parsing failures are rethrown as
 * IllegalStateException, with the path in the message.
 */
package com.fensaria.french.fries.maker.manager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.util.Xml;

import com.fensaria.french.fries.maker.MainActivity;

/**
 * Holds the engine and the activity for the scenes, and loads their art from the assets.
 */
public class ResourceManager {

	/**
	 * The fields stay null until prepareManager runs, so the loaders cannot be used before then.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public MainActivity activity;
	public VertexBufferObjectManager vbom;

	public static void prepareManager(Engine engine, MainActivity activity) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().vbom = engine.getVertexBufferObjectManager();
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * A region of the given size showing the whole image at path.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		// The region covers width x height pixels from (0,0) of the texture, so these sizes must
		// match the image for all of it to show.
		try {
			AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(),
					activity.getAssets(), path);
			texture.load();
			return new TextureRegion(texture, 0, 0, width, height);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + path, e);
		}
	}

	/**
	 * The first count frames of a texture pack (TexturePacker's AndEngine XML) as one tiled
	 * region. The int array is not read.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] frames, int count) {
		try {
			InputStream in = activity.getAssets().open(folder + xml);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				AssetBitmapTexture texture = null;
				ArrayList<ITextureRegion> regions = new ArrayList<ITextureRegion>();
				// Parsing stops at the end of the file or once count regions are read. With
				// dialog.xml, a count of 3 gives 3 tiles; if the file holds fewer than count, all
				// of them are used.
				while (parser.next() != XmlPullParser.END_DOCUMENT && regions.size() < count) {
					if (parser.getEventType() != XmlPullParser.START_TAG) {
						continue;
					}
					// A texture tag sets the texture used by the regions that follow it, so region
					// tags must come after it.
					if (parser.getName().equals("texture")) {
						texture = new AssetBitmapTexture(engine.getTextureManager(),
								activity.getAssets(), folder + parser.getAttributeValue(null, "file"));
						texture.load();
					} else if (parser.getName().equals("textureregion")) {
						regions.add(new TextureRegion(texture, attribute(parser, "x"),
								attribute(parser, "y"), attribute(parser, "width"),
								attribute(parser, "height")));
					}
				}
				// All frames are tied to the last texture read.
				return new TiledTextureRegion(texture, regions.toArray(new ITextureRegion[0]));
			} finally {
				// Closed in finally, so the stream is released even when parsing throws.
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + folder + xml, e);
		} catch (XmlPullParserException e) {
			throw new IllegalStateException("Cannot read " + folder + xml, e);
		}
	}

	private static int attribute(XmlPullParser parser, String name) {
		// A missing or non-numeric attribute throws NumberFormatException, which the loader does
		// not convert.
		return Integer.parseInt(parser.getAttributeValue(null, name));
	}
}
