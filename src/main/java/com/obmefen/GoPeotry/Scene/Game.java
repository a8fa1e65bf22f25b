/*
 * Runs one play session of a timed multiple-choice poetry quiz. The session's state is kept in
 * three AndEngine scenes: scene_game is the root, and scene_question or scene_answer is shown as
 * its child scene. start resets lives and the count, builds the question scene for the level and
 * fetches a question from Read. A one-second countdown and AreaTouched both feed into life loss or
 * onAnswer. A correct answer makes the character jump and scrolls the parallax background; the
 * background callback then loads the next question. Results are reported through SceneCallBack,
 * and unlocked levels are stored with Share.
 */
package com.obmefen.GoPeotry.Scene;

import android.util.Log;

import com.obmefen.GoPeotry.Base.Base;
import com.obmefen.GoPeotry.Base.SceneCallBack;
import com.obmefen.GoPeotry.Data.Share;
import com.obmefen.GoPeotry.GoPeotry;
import com.obmefen.GoPeotry.Read;
import com.obmefen.GoPeotry.Sprite.TimeSprite;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import org.anddev.andengine.andengine4ifree.scene.background.AutoParallaxBackgroundEx;
import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.Debug;

public class Game {
    
    GoPeotry mContext;
        
    /**
     * Root scene that holds the background, the character, the life icons and the labels; the
     * other two scenes are only ever shown as its modal child scene.
     */
    public Scene scene_game;
    public Scene scene_answer;
    public Scene scene_question;   
    SceneCallBack mSceneCallBack;
    
    /**
     * Level code: hundreds digit is the grade, the rest is the stage, so 101 is grade 1, stage 1.
     */
    int mLevel=101;
    /**
     * Number of correct answers in the current run; start resets it to zero.
     */
    int mCount;
    /**
     * Correct answers needed to clear the level: 10 for grades 1 and 2, 100 for grade 3.
     */
    int mMax;
    
    int life=3;
    
    Read read;
    /**
     * Current question from Read: element 0 is the question, element 1 the correct option, and any
     * further elements are wrong options.
     */
    String[] info;
    
    //游戏倒数计时处理程序
    int index=0;
    /**
     * Seconds left on the current question.
     */
    int mTimeNum=10;
    /**
     * Repeats every second while the question scene is updated; after ten ticks from 10 it costs a
     * life, like a wrong answer.
     */
    TimerHandler mTimeHandler=new TimerHandler(1, true, new ITimerCallback() {
        @Override
        public void onTimePassed(final TimerHandler pTimerHandler) {
           mTimeNum--;
           mTimeSprite.UpdateTimeNum(mTimeNum+"");
            // Uses <= so the timeout still fires if the count has gone below zero.
            if(mTimeNum<=0){//如果时间为止
                life--;
                updateLife(life);
                if(life>0){//命-1
                    //选择错误场景，提示选择错误后返回题目
                    answer.setText("选择错误");
                    // Clearing the child scene first makes the answer overlay replace the question
                    // instead of stacking on it.
                    scene_game.clearChildScene();
                    scene_game.setChildScene(scene_answer, false, true,true);
                    scene_answer.registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {
                        @Override
                        public void onTimePassed(final TimerHandler pTimerHandler) {
                        scene_game.clearChildScene();
                        scene_game.setChildScene(scene_question, false, true,true);
                        scene_answer.unregisterUpdateHandler(pTimerHandler);
                        // Reset only after the question is shown again, so the overlay second does
                        // not use up answer time.
                        mTimeNum=10;
                        }
                    }));                    
                }else{//命数为0，闯关失败
                    if(Share.getIsSound(mContext)) mLoseSound.play();
                    //删除倒计时控制器
                    scene_game.unregisterUpdateHandler(pTimerHandler);
                    scene_game.clearChildScene();
                    //设置人物下沉动画
                    long[] frameTimes=new long[5];
                    // Five frames of 159 ms each for tiles 17 to 21, the sinking animation.
                    Arrays.fill(frameTimes, 3*53);    
                    mRoleSprite.animate(frameTimes,17,21, 0);
                    // Moves the character down 30 pixels so it appears to sink.
                    mRoleSprite.setPosition(mRoleSprite.getX(), mRoleSprite.getY()+30);
                    //设置退出游戏
                    scene_game.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() {
                        public void onTimePassed(final TimerHandler pTimerHandler) {
                            answer.setText("闯关失败！");
                            scene_game.setChildScene(scene_answer, false, true,true);
                            scene_answer.registerUpdateHandler(new TimerHandler(5.0f, false, new ITimerCallback() {
                                public void onTimePassed(final TimerHandler pTimerHandler) {
                                    // Runs 1 s after losing the last life plus 5 s showing the
                                    // failure text; then control goes back through the callback.
                                    if(mMusic.isPlaying()) mMusic.pause();
                                    mSceneCallBack.Back(SceneCallBack.Scene_Game);
                                    scene_answer.unregisterUpdateHandler(pTimerHandler);
                                }
                            }));
                            scene_game.unregisterUpdateHandler(pTimerHandler);
                        }
                    }));
                }
                
            }
        }
    });
    
    ChangeableText question;
    /**
     * Option labels; initQuestionScene sizes this by grade (2, 3 or 4), and AreaTouched compares
     * touched areas against it.
     */
    ChangeableText[] text;
    ChangeableText answer;

    ChangeableText mTextLevel;
    ChangeableText mTextCount;
    /**
     * Three heart icons; tile 0 means the life is kept, tile 1 means it is lost.
     */
    AnimatedSprite[] mLifeSprite;
    
    AnimatedSprite    mRoleSprite;
    AutoParallaxBackgroundEx autoParallaxBackground;
    AutoParallaxBackgroundEx.ParallaxEntityEx parallaxentity;
    
    Sprite mAnswerPausedSprite;
    Sprite mQuestionPausedSprite;
        
    /**
     * Current jump movement; the background callback removes it once the scroll step ends.
     */
    SequenceEntityModifier modifier;
    
    TimeSprite mTimeSprite;
    
    Music mMusic;
    private Sound mWinSound;
    private Sound mLoseSound;
    private Sound mJumpSound;
    
    private Sprite monkeySprite;
    private Sprite crocodileSprite;
    Shape color;
    
    
    public Game(GoPeotry pContext,SceneCallBack pSceneCallBack) { 
        this.mContext=pContext;
        this.mSceneCallBack=pSceneCallBack;    
        LoadResources();
    }
     
    /**
     * Creates the question source and the audio. The music is set to loop.
     */
    public void LoadResources(){
        read=new Read(mContext,"poetry");
        // Asset names below are resolved under the raw/ assets folder.
        MusicFactory.setAssetBasePath("raw/");
        SoundFactory.setAssetBasePath("raw/");
            try {
                    this.mMusic = MusicFactory.createMusicFromAsset(this.mContext.getEngine().getMusicManager(), this.mContext, "background.wav");
                    this.mWinSound = SoundFactory.createSoundFromAsset(this.mContext.getEngine().getSoundManager(), this.mContext, "win.mp3");
                    this.mJumpSound = SoundFactory.createSoundFromAsset(this.mContext.getEngine().getSoundManager(), this.mContext, "jump.mp3");
                    this.mLoseSound = SoundFactory.createSoundFromAsset(this.mContext.getEngine().getSoundManager(), this.mContext, "lose.ogg");
                    this.mMusic.setLooping(true);

            } catch (final IOException e) { 
                    // On IOException the error is only logged, and any sound not yet created stays
                    // null.
                    Debug.e("Error", e);
            }  
    }
    
    /**
     * Must run before start: initQuestionScene reads mRoleSprite, and setLevel writes mTextLevel
     * and mTextCount, all of which are created here.
     */
    public void LoadScene(){
        scene_game=initGameScene();
        scene_answer=initAnswerScene();
    } 
    
    /**
     * Sets the label text, rebuilds the question scene for the grade, and loads the first question
     * into it.
     */
    void setLevel(int pLevel){
        this.mLevel=pLevel;
        // Example: 203 gives grade 2, mMax 10 and the label 第2-3级. Grade 3 shows no stage. Any
        // other grade leaves mMax unchanged.
        switch(mLevel/100){
            case 1:
            case 2:
                mMax=10;
                mTextLevel.setText("第"+mLevel/100+"-"+mLevel%100+"级");
                break;
            case 3:
                mTextLevel.setText("第"+3+"级");
                mMax=100;
                break;
            default:
        }
        // mCount is zero-based, so the first question is shown as 第1关.
        mTextCount.setText("第"+(mCount+1)+"关");
        // Must come before updatetext, which fills this scene's labels and registers the timer on
        // it.
        scene_question=initQuestionScene(mLevel);
        info=read.next(mLevel/100+1);
        updatetext(info);
    }

    private void reset(){
        mRoleSprite.setCurrentTileIndex(0);
        // Centres the character horizontally at y 355, the same place initGameScene and the
        // background callback use.
        mRoleSprite.setPosition((Base.CAMERA_WIDTH-mContext.getmTextureManager().monkeyTiledRegion.getTileWidth())/2,355);
        mCount=0;
        life=3;
        updateLife(life);
    }
    
    /**
     * Puts the correct option at a random slot and fills the remaining slots in order from there,
     * wrapping around. Then it restarts the countdown.
     */
    public void updatetext(String[] pText) {
         Random rand = new Random();
         // AreaTouched compares the touched slot with this index to decide if the answer is right.
         index = rand.nextInt(text.length);
         question.setText(pText[0]);
         text[index].setText(pText[1]);
         // Example: three slots with index 2 puts pText[1] in slot 2, pText[2] in slot 0 and
         // pText[3] in slot 1.
         for(int i=2,j=1;i<pText.length;i++,j++){
             text[(index + j ) % text.length].setText(pText[i]);
         }
         mTimeNum=10;
         // Shows 9 at once; the first tick decrements 10 to 9, so the display stays steady.
         mTimeSprite.UpdateTimeNum("9");
         // Unregistering first keeps the shared handler from being registered twice on the scene
         // when it is already there.
         scene_question.unregisterUpdateHandler(mTimeHandler);
         scene_question.registerUpdateHandler(mTimeHandler);
         Log.d("!!!","mTimeNum = "+mTimeNum);
    }
    /**
     * A wrong answer costs a life and is handled like a timeout. A right answer either starts a
     * jump to the next question or, once mMax answers are reached, finishes the level.
     */
    public void onAnswer(boolean pIsRight){
        if(!pIsRight){
            life--;
            updateLife(life);
            if(life>0){
                answer.setText("选择错误");
                scene_game.clearChildScene();
                scene_game.setChildScene(scene_answer, false, true,true);
                // After 1 s the question comes back with the countdown reset; the question text is
                // not changed, so the same question is asked again.
                scene_answer.registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                    scene_answer.unregisterUpdateHandler(pTimerHandler);
                    scene_game.clearChildScene();
                    mTimeNum=10;
                    mTimeSprite.UpdateTimeNum(mTimeNum-1+"");
                    scene_game.setChildScene(scene_question, false, true,true);
                    }
                }));                    
            }else{
                if(Share.getIsSound(mContext)) mLoseSound.play();
                scene_game.clearChildScene();
                long[] frameTimes=new long[5];
                Arrays.fill(frameTimes, 3*53);    
                mRoleSprite.animate(frameTimes,17,21, 0);
                mRoleSprite.setPosition(mRoleSprite.getX(), mRoleSprite.getY()+30);
                scene_game.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        answer.setText("闯关失败！");
                        scene_game.setChildScene(scene_answer, false, true,true);
                        scene_answer.registerUpdateHandler(new TimerHandler(5.0f, false, new ITimerCallback() {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(mMusic.isPlaying()) mMusic.pause();
                                scene_answer.unregisterUpdateHandler(pTimerHandler);
                                mSceneCallBack.Back(SceneCallBack.Scene_Game);
                            }
                        }));
                        scene_game.unregisterUpdateHandler(pTimerHandler);
                    }
                }));
            }
        }else{
            mCount++;
            // A mMax of -1 is treated as having no limit. Otherwise the level ends when mCount
            // reaches mMax, e.g. the 10th correct answer in grade 1.
            if(mMax==-1||mCount<mMax){
                if(Share.getIsSound(mContext)) mJumpSound.play();
                mTextCount.setText("第"+(mCount+1)+"关");
                scene_game.clearChildScene();
                // Twelve frames of 146 ms each, about 1.75 s in all, which matches the two 0.875 s
                // moves below.
                long[] frameTimes=new long[12];
                Arrays.fill(frameTimes, 73*2);    
                mRoleSprite.animate(frameTimes,0,11, 0);
                // Moves up 100 pixels and back to the starting y.
                modifier=new SequenceEntityModifier(
                            new MoveYModifier(0.875f, mRoleSprite.getY(),mRoleSprite.getY()-100),
                            new MoveYModifier(0.875f, mRoleSprite.getY()-100,mRoleSprite.getY()));
                mRoleSprite.registerEntityModifier(modifier);
                // Starts the background scrolling; the parallax callback stops it and shows the
                // next question.
                parallaxentity.setParallaxFactor(-15.0f);
            }else{
                if(Share.getIsSound(mContext)) mWinSound.play();
                scene_game.clearChildScene();
                long[] frameTimes=new long[5];
                Arrays.fill(frameTimes, 3*53);
                // Tiles 12 to 16 loop as the win animation until something else changes the
                // sprite.
                mRoleSprite.animate(frameTimes,12,16, true);
                // 3 s of win animation, then 4 s of the success text, then progress is saved and
                // control moves on.
                scene_game.registerUpdateHandler(new TimerHandler(3, false, new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        answer.setText("闯关成功！");
                        scene_game.setChildScene(scene_answer, false, true,true);
                        scene_answer.registerUpdateHandler(new TimerHandler(4.0f, false, new ITimerCallback() {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(mMusic.isPlaying()) mMusic.pause();
                                scene_answer.unregisterUpdateHandler(pTimerHandler);
                                Log.d("!!!",mLevel+"");
                                if(mLevel/100<3){
                                    // Example: 105 stores 106 and opens level 106 directly. 110
                                    // stores 201 and returns to the level chooser.
                                    if(mLevel%100<10){//如果是闯关则进入下一关
                                        // Only raises stored progress, so replaying an earlier
                                        // level never locks later ones.
                                        if(Share.getLevel(mContext)<mLevel+1) 
                                            Share.setLevel(mContext, mLevel+1);
                                        mSceneCallBack.Into(SceneCallBack.Scene_Game, mLevel+1);
                                    }else{//进入下一级
                                        if(Share.getLevel(mContext)<(mLevel/100+1)*100+1) 
                                            Share.setLevel(mContext, (mLevel/100+1)*100+1);
                                        mSceneCallBack.Into(SceneCallBack.Scene_Level, 0);
                                    }
                                }else{//第三级全部通过
                                    // Clearing grade 3 returns to the previous scene and does not
                                    // store any progress.
                                    mSceneCallBack.Back(SceneCallBack.Scene_Game);
                                }
                               
                            }
                        }));
                        scene_game.unregisterUpdateHandler(pTimerHandler);
                    }
                }));
            }
        }
    }
    
    /**
     * Values above 3 are ignored. Example: 2 lives gives icons 0 and 1 tile 0 and icon 2 tile 1.
     */
    public void updateLife(final int pLife){
        if(pLife>3) return;
        for(int i=0;i<3;i++)
        mLifeSprite[i].setCurrentTileIndex(i<pLife?0:1);
    }
    
    /**
     * Builds the root scene. Its background callback moves the session from one question to the
     * next.
     */
    public Scene initGameScene(){
        final Scene scene =new Scene();
        
        autoParallaxBackground = new AutoParallaxBackgroundEx(10.0f);
        
        // The callback runs on each background offset update and checks if the scroll has covered
        // one fifth of the background width.
        parallaxentity=new AutoParallaxBackgroundEx.ParallaxEntityEx( 0,new Sprite(0, 0, mContext.getmTextureManager().gameBgRegion),2,new AutoParallaxBackgroundEx.ParallaxEntityExCallBack() {
            int tmp=0;
            public void UpdataOffset(float pBaseOffset) {
                // Index of the fifth of the background that the absolute offset is in.
                int page= (int) (Math.abs(parallaxentity.getbaseOffset())/(mContext.getmTextureManager().gameBgRegion.getWidth()/5));
                // When the fifth changes, tmp stores the new index and page keeps the old one, so
                // the check below fires once per boundary crossed.
                if(tmp!=page) {
                    int swap=page;page=tmp;tmp=swap;
                }
                // Example with a 1000-pixel background: at offset 200, page is 1 and tmp is 0, so
                // they swap; 200 - 0 >= 200 fires. Later calls see page 1 and 0 >= 200 fails.
                if(Math.abs(parallaxentity.getbaseOffset())-mContext.getmTextureManager().gameBgRegion.getWidth()*page/5
                        >=mContext.getmTextureManager().gameBgRegion.getWidth()/5){
                
                        if(modifier!=null) 
                            mRoleSprite.unregisterEntityModifier(modifier);
                        mRoleSprite.setPosition((Base.CAMERA_WIDTH-mContext.getmTextureManager().monkeyTiledRegion.getTileWidth())/2,355);
                        mRoleSprite.setCurrentTileIndex(0);
                        // Setting the factor to zero stops the scroll, so the offset stays just
                        // past the boundary until the next correct answer.
                        parallaxentity.setParallaxFactor(0);
                        info=read.next(mLevel/100+1);
                        updatetext(info);
                        scene_game.setChildScene(scene_question,false,true,true); 
                }
            }
        });
        autoParallaxBackground.addParallaxEntity(parallaxentity);
        
        scene.setBackground(autoParallaxBackground); 
        mRoleSprite = new AnimatedSprite((Base.CAMERA_WIDTH-mContext.getmTextureManager().monkeyTiledRegion.getTileWidth())/2,
                                355,mContext.getmTextureManager().monkeyTiledRegion);
        
        scene.attachChild(mRoleSprite);
        mLifeSprite =new AnimatedSprite[3];
        for(int i=0;i<3;i++){
            // Icons are laid out right to left from x 790, so icon 0 is rightmost and a lost life
            // greys the leftmost icon first.
            mLifeSprite[i]=new AnimatedSprite(790-(i+1)*
                            mContext.getmTextureManager().lifeTiledRegion.getTileWidth(),10,
                            mContext.getmTextureManager().lifeTiledRegion.deepCopy());
            scene.attachChild(mLifeSprite[i]);
        }
        
        // The last argument is the maximum character count of the label.
        mTextLevel=new ChangeableText(20, 5, this.mContext.getmTextureManager().mFont, "",7);
        mTextCount=new ChangeableText(350, 5, this.mContext.getmTextureManager().mFont, "",20);
        scene.attachChild(mTextLevel);
        scene.attachChild(mTextCount);
        
        return scene;
    }
    
    /**
     * Overlay for right, wrong and failure messages. It has no background of its own, so the game
     * scene stays visible under it.
     */
    public Scene initAnswerScene(){
        Scene scene=new Scene();
        final Sprite mQuestionBG=new Sprite((Base.CAMERA_WIDTH-mContext.getmTextureManager().blueBlockRegion.getWidth())/2,50,this.mContext.getmTextureManager().blueBlockRegion);
        scene.attachChild(mQuestionBG);
        
        // Placed 50 pixels in and near the vertical middle of the blue block.
        answer=new ChangeableText(mQuestionBG.getX()+50,mQuestionBG.getY()+mQuestionBG.getHeight()/2-20, this.mContext.getmTextureManager().mFont, "",20);
        answer.setText("选择错误");
        scene.attachChild(answer);
        
        scene.setBackgroundEnabled(false);
        
        mAnswerPausedSprite=new Sprite(Base.CAMERA_WIDTH-mContext.getmTextureManager().pauseButtonRegion.getWidth()
                                    ,Base.CAMERA_HEIGHT-mContext.getmTextureManager().pauseButtonRegion.getHeight()
                                    ,this.mContext.getmTextureManager().pauseButtonRegion);
        scene.attachChild(mAnswerPausedSprite);
        scene.registerTouchArea(mAnswerPausedSprite);
        return scene;
    }
    
    /**
     * Builds a new question scene for each call. It replaces the question, text and mTimeSprite
     * fields used by updatetext and AreaTouched.
     */
    public Scene initQuestionScene(final int pLevel){
        Scene scene=new Scene();

        final Sprite mQuestionBG=new Sprite((Base.CAMERA_WIDTH-mContext.getmTextureManager().blueBlockRegion.getWidth())/2,50,
                                mContext.getmTextureManager().blueBlockRegion);
        scene.attachChild(mQuestionBG);
        
        question=new ChangeableText(mQuestionBG.getX()+50,mQuestionBG.getY()+10, this.mContext.getmTextureManager().mFont, "",20);
        // The grade sets the option count: 2 options in one row, 3 options as two rows with one
        // slot empty, or 4 options as two full rows.
        switch(pLevel/100){
            case 1:text=new ChangeableText[2];
                   text[0]=new ChangeableText(mQuestionBG.getX()+40, mQuestionBG.getY()+120, mContext.getmTextureManager().mFont, "",10);
                   text[1]=new ChangeableText(mQuestionBG.getX()+300, mQuestionBG.getY()+120, mContext.getmTextureManager().mFont, "",10);
                   break;
            case 2:text=new ChangeableText[3];
                   text[0]=new ChangeableText(mQuestionBG.getX()+40, mQuestionBG.getY()+80, mContext.getmTextureManager().mFont, "",10);
                   text[1]=new ChangeableText(mQuestionBG.getX()+300, mQuestionBG.getY()+80, mContext.getmTextureManager().mFont, "",10);
                   text[2]=new ChangeableText(mQuestionBG.getX()+40, mQuestionBG.getY()+160, mContext.getmTextureManager().mFont, "",10);
                   break;
            case 3:text=new ChangeableText[4];
                   text[0]=new ChangeableText(mQuestionBG.getX()+40, mQuestionBG.getY()+80, mContext.getmTextureManager().mFont, "",10);
                   text[1]=new ChangeableText(mQuestionBG.getX()+300, mQuestionBG.getY()+80, mContext.getmTextureManager().mFont, "",10);
                   text[2]=new ChangeableText(mQuestionBG.getX()+40, mQuestionBG.getY()+160, mContext.getmTextureManager().mFont, "",10);
                   text[3]=new ChangeableText(mQuestionBG.getX()+300, mQuestionBG.getY()+160, mContext.getmTextureManager().mFont, "",10);
           }
        scene.attachChild(question);
                  
        for(int i=0;i<text.length;i++){
           scene.attachChild(text[i]);
           scene.registerTouchArea(text[i]);
        }
        
        scene.setBackgroundEnabled(false);
        
        // Placed just right of the character, with the timer's vertical centre on the character's
        // top edge; mRoleSprite must already exist.
        mTimeSprite=new TimeSprite(mRoleSprite.getX()+mRoleSprite.getWidth()+5, 
                                 mRoleSprite.getY()-mContext.getmTextureManager().mTimeBg.getHeight()/2, 
                                 mContext.getmTextureManager().mTimeBg, 
                                 mContext.getmTextureManager().mFont);
        mTimeSprite.Scene_AttachChild(scene);
        
        mQuestionPausedSprite=new Sprite(Base.CAMERA_WIDTH-mContext.getmTextureManager().pauseButtonRegion.getWidth()
                                    ,Base.CAMERA_HEIGHT-mContext.getmTextureManager().pauseButtonRegion.getHeight()
                                    ,this.mContext.getmTextureManager().pauseButtonRegion);
        scene.attachChild(mQuestionPausedSprite);
        scene.registerTouchArea(mQuestionPausedSprite);
        return scene;
    }
    
    /**
     * Order matters: reset zeroes mCount before setLevel writes the stage label, then the question
     * is shown over the game scene.
     */
    public void start(final int pLevel){
        reset();
        setLevel(pLevel);
        scene_game.clearChildScene();
        scene_game.setChildScene(scene_question, false, true,true);
        // Music plays only when sound is turned on in Share.
        if(Share.getIsSound(mContext)) mMusic.play();
    }
    
    /**
     * Restarts the background music on return, if sound is turned on.
     */
    public void backstar(){
            if(Share.getIsSound(mContext)) mMusic.play();
    }
    
    public void Resume(){
        if(Share.getIsSound(mContext)) mMusic.play();
    }
    
    /**
     * Pausing also depends on the sound setting. With sound turned off, music already playing
     * keeps playing.
     */
    public void Pause() {
        if(Share.getIsSound(mContext)&&mMusic.isPlaying()) mMusic.pause();
    }

    /**
     * Touch areas from both overlay scenes come here; the result is false in every case.
     */
    public boolean AreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Each option is checked, and the one touched is scored by whether its slot holds the
        // correct answer.
        for(int i=0;i<text.length;i++)
            if(pTouchArea.equals(text[i]))
                onAnswer(i==index);
        // Either pause button stops the music and opens the pause scene; the session state stays
        // as it is.
        if(pTouchArea.equals(mAnswerPausedSprite)||pTouchArea.equals(mQuestionPausedSprite)){
            if(mMusic.isPlaying()) mMusic.pause();
            mSceneCallBack.Into(SceneCallBack.Scene_Paused, 0);
        }
        return false;
    }
}
