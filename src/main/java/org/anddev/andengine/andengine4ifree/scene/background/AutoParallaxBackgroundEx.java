/*
 * Scrolls one or more strips of tiled shapes across a black background, each strip at its own
 * speed. On every update, each strip receives the same change for that frame: the rate times the
 * elapsed seconds. On every draw, each strip scales that change by its own factor and adds it to a
 * running offset. It then draws shapes back to back from that offset until the camera's width or
 * height is covered. A strip keeps an ordered list of shapes and a queue of pending ones; when
 * drawing runs past the end of the list, it takes the next queued shape or repeats its last shape.
 */
package org.anddev.andengine.andengine4ifree.scene.background;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

public class AutoParallaxBackgroundEx extends ColorBackground {
	/**
	 * Equals the list's size as long as entities are changed only through the add and remove
	 * methods below; the update and draw loops bound their index by it.
	 */
	private int mParallaxEntityCount;
	private final ArrayList<ParallaxEntityEx> mParallaxEntities = new ArrayList<ParallaxEntityEx>();
	
	/**
	 * Units per second, multiplied by the elapsed seconds on each update, before any entity's own
	 * factor is applied.
	 */
	private final float mParallaxChangePerSecond;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public AutoParallaxBackgroundEx(final float pParallaxChangePerSecond) {
		super(0, 0, 0);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final ArrayList<ParallaxEntityEx> parallaxEntities = this.mParallaxEntities;
		for(int i = 0; i < mParallaxEntityCount ; i++) {
			// Each entity gets this frame's change, not a running total; the total builds up in
			// its baseOffset while drawing. For example, a rate of 60 with 0.5 s elapsed gives 30.
			parallaxEntities.get(i).UpdataParallaxValue(mParallaxChangePerSecond * pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);

		final ArrayList<ParallaxEntityEx> parallaxEntities = this.mParallaxEntities;
		for(int i = 0; i < mParallaxEntityCount ; i++) {
			parallaxEntities.get(i).onDraw(pGL, parallaxEntities.get(i).mParallaxValue, pCamera);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void addParallaxEntity(final ParallaxEntityEx pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
		mParallaxEntityCount ++ ;
	}

	public boolean removeParallaxEntity(final ParallaxEntityEx pParallaxEntity) {
		// The count is lowered first and raised back if the entity was not in the list, so unknown
		// entities leave it equal to the list size.
		mParallaxEntityCount -- ;
		boolean success = this.mParallaxEntities.remove(pParallaxEntity);
		if(!success) mParallaxEntityCount ++ ;
		return success;
	}
	
	public int getParallaxEntityCount() {
		return mParallaxEntityCount;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static class ParallaxEntityEx {

		float baseOffset;
		boolean isLandscape;
		boolean isRightAndDown;
		/**
		 * Index in mShapelist of the shape drawn first, at the current offset.
		 */
		int count;
		/**
		 * Counts tile steps taken past the first shape where no earlier shape exists; the scroll
		 * loops move it back toward zero before count changes again.
		 */
		int countEx;
		protected float mParallaxValue;
		final ArrayList<Shape> mShapelist;
		/**
		 * Queue filled by addShape and moved into mShapelist one shape at a time as drawing needs
		 * more.
		 */
		final ArrayList<Shape> mShapelisttmp;
		float mParallaxFactor;
		ParallaxEntityExCallBack mcallback;
		
		public static final int Accelerometer_Up = 0;
		public static final int Accelerometer_Down = 1;
		public static final int Accelerometer_Left = 2;
		public static final int Accelerometer_Right = 3;
		
		public ParallaxEntityEx(final float pParallaxFactor, final Shape pShape, int pAccelerometer, ParallaxEntityExCallBack pcallback) {
			isLandscape = true;
			isRightAndDown = true;
			count = countEx = 0;
			
			// Left and Right scroll along x; every other value, including ones outside the four
			// constants, scrolls along y.
			if( pAccelerometer == Accelerometer_Left || pAccelerometer == Accelerometer_Right){
				isLandscape = true;
			} else {
				isLandscape = false;
			}
			
			// For Down and Right, later list shapes lie toward increasing coordinates; for Up,
			// Left and any other value, toward decreasing ones.
			if( pAccelerometer == Accelerometer_Down || pAccelerometer == Accelerometer_Right){
				isRightAndDown = true;
			} else {
				isRightAndDown = false;
			}
			
			mShapelist = new ArrayList<Shape>();
			mShapelisttmp = new ArrayList<Shape>();
			this.mParallaxFactor = pParallaxFactor;
			mShapelist.add(pShape);
			mcallback = pcallback;
		}

		// Shifts the tiled shapes by the parallax offset and draws enough of them to cover the camera.
		public void onDraw(final GL10 pGL, float pParallaxValue, final Camera pCamera) {
			pGL.glPushMatrix();
			int i = count;
			float cameraS;
			cameraS = pCamera.getWidth();
			float shapeS;
			if( isLandscape ) {
				cameraS = pCamera.getWidth();
				shapeS = mShapelist.get(i).getWidthScaled();
			} else {
				cameraS = pCamera.getHeight();
				shapeS = mShapelist.get(i).getHeightScaled();
			}
			
			// The change is reduced modulo the shape size and keeps the sign of the change, so one
			// frame never moves more than a tile. With factor 1, a change of 250 and a 100-wide
			// shape, 50 is added.
			baseOffset += (this.mParallaxFactor * pParallaxValue) % shapeS;
			if(mcallback!=null) {
				mcallback.UpdataOffset((this.mParallaxFactor * pParallaxValue) % shapeS);
			}
			
			// A positive offset leaves a gap before the first shape. For Right/Down, an offset of
			// 30 with a 100-wide shape at index 0 and no earlier shape gives countEx -1 and an
			// offset of -70.
			while( baseOffset>0 ){
				if( isRightAndDown ){
					if( i - 1 >= 0 ) {
						count = -- i;
						if( isLandscape ) {
							shapeS = mShapelist.get(i).getWidthScaled();
						} else {
							shapeS = mShapelist.get(i).getHeightScaled();
						}
					} else {
						countEx --;
					}
				} else {
					if( countEx == 0 ) {
						if( i + 1 >= mShapelist.size() ) {
							hasNewShape();
						}
						count = ++ i;
						if( isLandscape ) {
							shapeS = mShapelist.get(i).getWidthScaled();
						} else {
							shapeS = mShapelist.get(i).getHeightScaled();
						}
					}else {
						countEx ++;
					}
				}
				baseOffset -= shapeS;
			}
			
			// When the first shape has scrolled fully off, its size is added back; after both
			// loops the offset lies between minus the current shape size and zero.
			while( baseOffset < -(shapeS) ){
				baseOffset += shapeS;
				if( isRightAndDown ){
					if( countEx == 0  ) {
						if( i + 1 < mShapelist.size() ) {
							count = ++ i;
							if( isLandscape ) {
								shapeS = mShapelist.get(i).getWidthScaled();
							} else {
								shapeS = mShapelist.get(i).getHeightScaled();
							}
						}
					} else {
						countEx ++ ;
					}
				} else {
					if( i - 1 >= 0 ){
						count = -- i;
						if( isLandscape ) {
							shapeS = mShapelist.get(i).getWidthScaled();
						} else {
							shapeS = mShapelist.get(i).getHeightScaled();
						}
					} else {
						countEx -- ;
					}
				}
			}

			if( isLandscape ) {
				pGL.glTranslatef(baseOffset, 0, 0);
			} else {
				pGL.glTranslatef(0, baseOffset, 0);
			}
			float glMax = baseOffset; 
			// Draws at least one shape. Each pass draws shape i at the current translation and
			// then shifts by its size, until the summed sizes reach the camera size.
			do{
				glMax += shapeS;
				mShapelist.get(i).onDraw(pGL, pCamera);
				
				if( isLandscape ) {
					pGL.glTranslatef(shapeS, 0, 0);
				} else {
					pGL.glTranslatef(0, shapeS, 0);
				}
				if( isRightAndDown ) {
					// While countEx is negative the index stays put, so the first shape is
					// repeated; otherwise the list is grown so that index i + 1 exists.
					if(countEx>=0){
						if( i + 1 >= mShapelist.size() ) {
							hasNewShape();
						}
						i ++;
						if( isLandscape ) {
							shapeS = mShapelist.get(i).getWidthScaled();
						} else {
							shapeS = mShapelist.get(i).getHeightScaled();
						}
					}
				} else {
					if( i - 1 >= 0 ) {
						i --;
						if( isLandscape ) {
							shapeS = mShapelist.get(i).getWidthScaled();
						} else {
							shapeS = mShapelist.get(i).getHeightScaled();
						}
					}
				}
			} while( glMax < cameraS );
			

			// Restores the matrix so these translations do not carry over to later entities.
			pGL.glPopMatrix();
		}
		
		public void UpdataParallaxValue(final float pParallaxValue) {
			// Stores the change rather than adding it; with a zero factor the old value stays,
			// which changes nothing because onDraw multiplies by the factor.
			if(this.mParallaxFactor != 0)
				this.mParallaxValue = pParallaxValue;
		}

		public void setParallaxFactor(float ParallaxFactor) {
			this.mParallaxFactor = ParallaxFactor;
		}
		public float getParallaxFactor( ) {
			return this.mParallaxFactor;
		}
		public float getbaseOffset( ) {
			return this.baseOffset;
		}
		
		public void addShape(final Shape pShape){
			mShapelisttmp.add(pShape);
		}
		/**
		 * Appends the first queued shape, or the list's last shape again when the queue is empty.
		 */
		void hasNewShape(){
			if( mShapelisttmp.size()>0){
				mShapelist.add(mShapelisttmp.get(0));
				mShapelisttmp.remove(0);
			} else {
				mShapelist.add(mShapelist.get(mShapelist.size()-1));
			}
		}
	}
	/**
	 * Receives each frame's offset change after the modulo, before the first-shape index is
	 * adjusted.
	 */
	public interface ParallaxEntityExCallBack{
		void UpdataOffset(float pOffset);
	}
}
