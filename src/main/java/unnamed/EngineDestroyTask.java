/*
 * Destroys the engine held by an EngineHolder and clears the holder's reference to it. Phases 0
 * and 1 do only that. Any other phase first logs and detaches the "/result" handler.
 */
package unnamed;

public final class EngineDestroyTask
  implements Runnable
{
  public final EngineHolder engineHolder;
  public final int phase;

  public EngineDestroyTask(EngineHolder engineHolder, int phase)
  {
    this.phase = phase;
    this.engineHolder = engineHolder;
  }

  @Override
  public final void run()
  {
    int phase = this.phase;
    EngineHolder holder = this.engineHolder;
    switch (phase)
    {
    case 0:
      {
        AdEngine engine = holder.engine;
        // The null check means a repeated run does nothing, because the first run already set the
        // field to null.
        if (engine != null)
        {
          engine.destroy();
          holder.engine = null;
        }
        return;
      }
    case 1:
      {
        AdEngine engine = holder.engine;
        if (engine != null)
        {
          engine.destroy();
          holder.engine = null;
        }
        return;
      }
    default:
      {
        AdLog.debug("maybeDestroy > Destroying engine.");
        // Only the default phase detaches the handler, and it does so before the engine is
        // destroyed.
        holder.detachHandler("/result", ResultPaths.resultHandler);
        AdEngine engine = holder.engine;
        if (engine != null)
        {
          engine.destroy();
          holder.engine = null;
        }
        return;
      }
    }
  }
}
