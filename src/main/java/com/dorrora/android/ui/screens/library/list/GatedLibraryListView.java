/*
 * Relays every LibraryListPresenter.View call through its own Gate to a decorated view that
 * arrives later through sendData. Each View method packs its arguments into a small immutable
 * holder, or passes null when the method takes none, and hands that to its gate's perform.
 * sendData opens all fifteen gates with actions that unpack the holder and call the same method,
 * with the same arguments, on the decorated view. stopData closes all fifteen again. Adding a View
 * method needs four matching pieces: a gate field, the perform in the override, an open in
 * sendData and a close in stopData.
 */
package com.dorrora.android.ui.screens.library.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Implements the presenter's View itself, so this relay can be handed to the presenter in place of
 * the real view; GatedView's type argument is the interface of the decorated view that sendData
 * receives.
 */
public class GatedLibraryListView extends GatedView<LibraryListPresenter.View> implements LibraryListPresenter.View {

    /**
     * One gate per View method, typed by the holder class for that method's arguments, or by Void
     * where the method takes none.
     */
    private final Gate<ShowVideos> showVideos = new Gate<>();
    private final Gate<ShowContentDetails> showContentDetails = new Gate<>();
    private final Gate<ShowContent> showContent = new Gate<>();
    private final Gate<Void> noMoreVideos = new Gate<>();
    private final Gate<Void> clearAllVideos = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<Void> savedItemsSelected = new Gate<>();
    private final Gate<Void> sharedItemsSelected = new Gate<>();
    private final Gate<Void> starredItemsSelected = new Gate<>();
    private final Gate<Void> showNoContentFound = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();
    private final Gate<Void> showSearchInstructions = new Gate<>();
    private final Gate<ShowVideoDetails> showVideoDetails = new Gate<>();
    private final Gate<UpdateContentById> updateContentById = new Gate<>();
    private final Gate<DeletePost> deletePost = new Gate<>();

    @Override
    public void showVideos(List<Video> videos) {
        // The list reference goes into the holder as it is, so a null list is carried like any
        // other value.
        showVideos.perform(new ShowVideos(videos));
    }

    @Override
    public void showContentDetails(Content content) {
        showContentDetails.perform(new ShowContentDetails(content));
    }

    @Override
    public void showContent(List<Content> contents) {
        showContent.perform(new ShowContent(contents));
    }

    @Override public void noMoreVideos() {
        // Void has no instances, so null is the only value these gates can carry; the matching
        // actions in sendData never read it.
        noMoreVideos.perform(null);
    }

    @Override public void clearAllVideos() {
        clearAllVideos.perform(null);
    }

    @Override public void showLoading(boolean loading) {
        // The boolean is boxed in ShowLoading so the gate has a class to carry; the action reads
        // it back with loading().
        showLoading.perform(new ShowLoading(loading));
    }

    @Override public void savedItemsSelected() {
        savedItemsSelected.perform(null);
    }

    @Override public void sharedItemsSelected() {
        sharedItemsSelected.perform(null);
    }

    @Override public void starredItemsSelected() {
        starredItemsSelected.perform(null);
    }

    @Override public void showNoContentFound() {
        showNoContentFound.perform(null);
    }

    @Override public void clearMessageText() {
        clearMessageText.perform(null);
    }

    @Override public void showSearchInstructions() {
        showSearchInstructions.perform(null);
    }

    @Override public void showVideoDetails(Video video) {
        showVideoDetails.perform(new ShowVideoDetails(video));
    }

    @Override public void updateContentById(Content content) {
        // Carries a single Content; LibraryListFragment uses it to update the matching adapter
        // item.
        updateContentById.perform(new UpdateContentById(content));
    }

    @Override public void deletePost(long postId) {
        deletePost.perform(new DeletePost(postId));
    }

    /**
     * Each anonymous action captures decorated and unpacks its holder in the order the override
     * packed it, so for deletePost(42) the action built here calls decorated.deletePost(42).
     */
    @Override public void sendData(final LibraryListPresenter.View decorated) {
        showVideos.open(new Gate.Action<ShowVideos>() {
            @Override public void call(ShowVideos value) {
                decorated.showVideos(value.videos());
            }
        });

        showContentDetails.open(new Gate.Action<ShowContentDetails>() {
            @Override public void call(ShowContentDetails value) {
                decorated.showContentDetails(value.content());
            }
        });

        showContent.open(new Gate.Action<ShowContent>() {
            @Override public void call(ShowContent value) {
                decorated.showContent(value.contents());
            }
        });

        noMoreVideos.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.noMoreVideos();
            }
        });

        clearAllVideos.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.clearAllVideos();
            }
        });

        // The loading flag is relayed unchanged; LibraryListFragment decides whether the spinner
        // actually changes.
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override public void call(ShowLoading value) {
                decorated.showLoading(value.loading());
            }
        });

        savedItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.savedItemsSelected();
            }
        });

        sharedItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.sharedItemsSelected();
            }
        });

        starredItemsSelected.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.starredItemsSelected();
            }
        });

        showNoContentFound.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.showNoContentFound();
            }
        });

        clearMessageText.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.clearMessageText();
            }
        });

        showSearchInstructions.open(new Gate.Action<Void>() {
            @Override public void call(Void value) {
                decorated.showSearchInstructions();
            }
        });

        showVideoDetails.open(new Gate.Action<ShowVideoDetails>() {
            @Override public void call(ShowVideoDetails value) {
                decorated.showVideoDetails(value.video());
            }
        });

        updateContentById.open(new Gate.Action<UpdateContentById>() {
            @Override public void call(UpdateContentById value) {
                decorated.updateContentById(value.content());
            }
        });

        deletePost.open(new Gate.Action<DeletePost>() {
            @Override public void call(DeletePost value) {
                decorated.deletePost(value.id());
            }
        });
    }

    /**
     * Closes the fifteen gates that sendData opens; what a perform call does after this is decided
     * by Gate, not by the actions captured in sendData.
     */
    @Override public void stopData() {
        showVideos.close();
        showContentDetails.close();
        showContent.close();
        noMoreVideos.close();
        clearAllVideos.close();
        showLoading.close();
        savedItemsSelected.close();
        sharedItemsSelected.close();
        starredItemsSelected.close();
        showNoContentFound.close();
        clearMessageText.close();
        showSearchInstructions.close();
        showVideoDetails.close();
        updateContentById.close();
        deletePost.close();
    }

    /**
     * The holders keep the references they are given without copying, so a list held here is the
     * caller's own object and later changes to it are visible through the holder.
     */
    private static final class ShowVideos {
        private final List<Video> videos;

        ShowVideos(List<Video> videos) {
            this.videos = videos;
        }

        List<Video> videos() {
            return videos;
        }
    }

    private static final class ShowContentDetails {
        private final Content content;
        ShowContentDetails(Content content) {
            this.content = content;
        }

        Content content() {
            return content;
        }
    }

    private static final class ShowContent {
        private final List<Content> contents;

        ShowContent(List<Content> contents) {
            this.contents = contents;
        }

        List<Content> contents() {
            return contents;
        }
    }

    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class ShowVideoDetails {
        private final Video video;

        ShowVideoDetails(Video video) {
            this.video = video;
        }

        Video video() {
            return video;
        }
    }

    private static final class UpdateContentById {
        private final Content content;

        UpdateContentById(Content content) {
            this.content = content;
        }

        Content content() {
            return content;
        }
    }

    /**
     * The id is held as a primitive long and passed on unchanged; no range is checked here.
     */
    private static final class DeletePost {
        private final long id;

        DeletePost(long id) {
            this.id = id;
        }

        long id() {
            return id;
        }
    }
}
