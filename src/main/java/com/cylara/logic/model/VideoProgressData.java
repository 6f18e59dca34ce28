/*
 * Holds the state shown while a video loads or buffers: two text lines, a title, rating text, a
 * progress type and several flags. Each hand-written setter stores its value and then calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh. Lombok's @Getter and
 * @Setter add plain accessors only for fields that have none here, such as progressType, whose
 * setter therefore notifies no one.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.BR;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class VideoProgressData extends BaseObservable {

    boolean isLoading;
    String line1Text;
    String line2Text;

    ProgressType progressType;

    private String clipOrMovieRatingText;
    String title;

    boolean hasConfigurationChanged = false;

    boolean isClipOrMovie;
    boolean isBuffering;



    /**
     * Data binding derives the property name isClipOrMovie from this getter, which is why the
     * setter notifies BR.isClipOrMovie.
     */
    @Bindable
    public boolean getIsClipOrMovie() {
        return isClipOrMovie;
    }

    public void setIsClipOrMovie(boolean isClipOrMovie) {
        this.isClipOrMovie = isClipOrMovie;
        notifyPropertyChanged(BR.isClipOrMovie);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The property id is BR.loading because the bindable getter is isLoading(), from which data
     * binding drops the "is" prefix; the same holds for BR.buffering.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isBuffering() {
        return isBuffering;
    }

    public void setBuffering(boolean buffering) {
        isBuffering = buffering;
        notifyPropertyChanged(BR.buffering);
    }

    @Bindable
    public String getClipOrMovieRatingText() {
        return clipOrMovieRatingText;
    }

    public void setClipOrMovieRatingText(String clipOrMovieRatingText) {
        this.clipOrMovieRatingText = clipOrMovieRatingText;
        notifyPropertyChanged(BR.clipOrMovieRatingText);
    }

    @Bindable
    public boolean getHasConfigurationChanged() {
        return hasConfigurationChanged;
    }

    public void setHasConfigurationChanged(boolean hasConfigurationChanged) {
        this.hasConfigurationChanged = hasConfigurationChanged;
        notifyPropertyChanged(BR.hasConfigurationChanged);
    }

    @Bindable
    public String getLine1Text() {
        return line1Text;
    }

    public void setLine1Text(String line1Text) {
        this.line1Text = line1Text;
        notifyPropertyChanged(BR.line1Text);
    }

    @Bindable
    public String getLine2Text() {
        return line2Text;
    }

    public void setLine2Text(String line2Text) {
        this.line2Text = line2Text;
        notifyPropertyChanged(BR.line2Text);
    }


    /**
     * Stored in parcels by constant name, so renaming a constant changes what read accepts.
     */
    public enum ProgressType {Loading,Buffering}
}
